/*
 * Carries the single required album argument for the picture list screen and converts it to and
 * from a Bundle under the key "album". toBundle checks at runtime which interface AlbumBean
 * implements, tries Parcelable before Serializable, and throws if it has neither. fromBundle
 * reverses this and rejects a missing or null album, so a constructed instance always holds an
 * album.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.weltefen.fileviewer.database.bean.AlbumBean
import java.io.Serializable

data class PictureListFragmentArgs(
    val album: AlbumBean
) : NavArgs {
    fun toBundle() = Bundle().also {
        if(Parcelable::class.java.isAssignableFrom(AlbumBean::class.java)) {
            // The safe cast cannot yield null here, because the branch is taken only when
            // AlbumBean implements Parcelable.
            it.putParcelable("album", album as? Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(AlbumBean::class.java)) {
            it.putSerializable("album", album as? Serializable)
        } else {
            throw UnsupportedOperationException(
                    "${AlbumBean::class.java.name} must implement Parcelable or Serializable or must " +
                    "be an Enum."
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PictureListFragmentArgs {
            // Sets the class loader so that the bundle can rebuild the stored AlbumBean when it is
            // read.
            bundle.classLoader = PictureListFragmentArgs::class.java.classLoader
            val __album : AlbumBean?
            if(bundle.containsKey("album")) {
                if(Parcelable::class.java.isAssignableFrom(AlbumBean::class.java) ||
                		Serializable::class.java.isAssignableFrom(AlbumBean::class.java)) {
                    // A single get call covers both storage forms, since putParcelable and
                    // putSerializable use the same key.
                    __album = bundle.get("album") as AlbumBean?
                } else {
                    throw UnsupportedOperationException(
                            "${AlbumBean::class.java.name} must implement Parcelable or " +
                            "Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is treated as an error, just like a missing
                // key.
                if(__album == null) {
                    throw IllegalArgumentException("Argument \"album\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"album\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return PictureListFragmentArgs(__album)
        }
    }
}
