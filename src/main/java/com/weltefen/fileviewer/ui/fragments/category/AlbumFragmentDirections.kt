/*
 * Wraps the one navigation action from the album screen to the picture list as a NavDirections
 * value that carries the chosen AlbumBean. The navigation component reads getActionId for the
 * destination and getArguments for a bundle that holds the album under the key "album".
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.wendanchakan.hct.R
import com.weltefen.fileviewer.database.bean.AlbumBean

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class AlbumFragmentDirections private constructor() {
    companion object {
        public fun actionAlbumFragmentToPictureListFragment(album: AlbumBean): NavDirections =
                ActionAlbumFragmentToPictureListFragment(album)
    }

    private class ActionAlbumFragmentToPictureListFragment(
        private val album: AlbumBean
    ) : NavDirections {
        public override fun getActionId(): Int =
                R.id.action_albumFragment_to_pictureListFragment

        public override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested first, so a bean that implements both interfaces is stored
                // as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AlbumBean::class.java)) {
                    result.putParcelable("album", this.album as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AlbumBean::class.java)) {
                    result.putSerializable("album", this.album as Serializable)
                } else {
                    // The check runs on each getArguments call, so an unsupported bean fails when
                    // navigating, not when the directions object is built.
                    throw UnsupportedOperationException(AlbumBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Two directions are equal when their albums are equal, and hashCode uses the album alone
         * to match.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAlbumFragmentToPictureListFragment) return false
            if (this.album != other.album) return false
            return true
        }

        public override fun hashCode(): Int {
            return this.album.hashCode()
        }

        public override fun toString(): String {
            return "ActionAlbumFragmentToPictureListFragment(album=" + this.album + ")"
        }
    }
}
