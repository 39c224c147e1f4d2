package com.weltefen.fileviewer.ui.fragments.category

import android.Manifest
import android.app.Application
import android.os.Environment
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.providers.media.MediaStoreProvider
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.initCore
import com.weltefen.fileviewer.MainActivity
import com.wendanchakan.hct.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The app with storage permissions granted and the media provider stand-in registered. */
fun storageApp(): Application = initCore().also {
    shadowOf(it).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
}

/** A file of [size] bytes at [path] under external storage. */
fun putFile(path: String, size: Int = 16): File =
    File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size) { 'x'.code.toByte() })
    }

/** MainActivity's category tab after a tap on the tile [tileId] (for the tiles that start an activity). */
fun openTileActivity(tileId: Int): Pair<MainActivity, Fragment> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<View>(tileId).performClick()
    ShadowLooper.idleMainLooper()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    return activity to host.childFragmentManager.primaryNavigationFragment!!
}

/** MainActivity's category tab after a tap on the tile [tileId]; returns the screen it opened. */
fun openTile(tileId: Int): Pair<MainActivity, Fragment> {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.findViewById<View>(tileId).performClick()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    awaitMain { host.childFragmentManager.primaryNavigationFragment.let { it !is CategoryFragment && it?.view != null } }
    activity.window.decorView.layOut()
    ShadowLooper.idleMainLooper()
    return activity to host.childFragmentManager.primaryNavigationFragment!!
}

/** Measures and lays out this view as a phone screen would (the looper does not run frames by itself). */
fun View.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 1280)
}

/** The row view of [position], laid out so that it can be tapped. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    layOut()
    return findViewHolderForAdapterPosition(position)!!.itemView
}
