/*
 * Opens the category tiles from the main screen and checks that each list fills with only the
 * matching files placed on storage by putFile, along with paging, albums and the selection bar.
 * openTile returns the main activity and the fragment a tile shows, while the picture tile starts
 * a separate PictureActivity whose album and grid fragments live in a NavHostFragment. The lists
 * fill after the tile opens, so every check first polls with awaitMain until the adapter holds
 * data or the search is marked finished.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solneto.xbqcore.awaitMain
import com.weltefen.fileviewer.database.bean.FileBean
import com.wendanchakan.hct.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryListsTest {
    @Before fun setUp() {
        storageApp()
    }

    /**
     * Sorting makes the comparisons independent of the order in which the list loaded its rows.
     */
    private fun names(adapter: BaseQuickAdapter<FileBean, *>) = adapter.data.map { it.fileName }.sorted()

    @Test fun officeTabsHoldTheirTypesAndLoadMorePagesOf50() {
        putFile("Docs/plan.docx")
        putFile("Docs/report.pdf")
        // 55 text files are more than one page, so a second page has to be loaded.
        repeat(55) { putFile("Notes/n$it.txt") }
        val (main, fragment) = openTile(R.id.office_document_group)
        fragment as OfficeFileFragment
        val pages = fragment.fragmentMap
        awaitMain { listOf("WORD", "PDF", "TEXT").all { pages[it]?.adapter?.data?.isNotEmpty() == true } }
        assertEquals(listOf("plan.docx"), names(pages["WORD"]!!.adapter))
        assertEquals(listOf("report.pdf"), names(pages["PDF"]!!.adapter))
        // No spreadsheet was placed, so the EXCEL page stays empty while the three others fill.
        assertTrue(pages["EXCEL"]!!.adapter.data.isEmpty())

        val text = pages["TEXT"]!!
        // The first page holds 50 of the 55 text files.
        assertEquals(50, text.adapter.data.size)
        // The TEXT tab is selected and the window laid out so its list is measured; asking for the
        // last row then reaches the list's end, where the remaining 5 load, making 50 + 5 = 55.
        fragment.viewBinding.tabFileTypesLayout.getTabAt(fragment.officeFileTypes.indexOf("TEXT"))!!.select()
        main.window.decorView.layOut()
        text.viewBinding.recyclerView.row(text.adapter.itemCount - 1)
        awaitMain { text.adapter.data.size == 55 }
        assertEquals((0 until 55).map { "n$it.txt" }.sorted(), names(text.adapter))
    }

    @Test fun picturesGroupIntoAlbumsThatOpenAsAGrid() {
        // Two folders give two albums: Camera with 2 images of 100 + 300 = 400 bytes, Screenshots
        // with one image of 50.
        putFile("DCIM/Camera/c1.jpg", 100)
        putFile("DCIM/Camera/c2.jpg", 300)
        putFile("Pictures/Screenshots/s1.png", 50)
        val (main, _) = openTileActivity(R.id.picture_group)
        val picture = Robolectric.buildActivity(PictureActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = picture.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val albums = host.childFragmentManager.primaryNavigationFragment as AlbumFragment
        awaitMain { albums.adapter.data.size == 2 }
        val byName = albums.adapter.data.associateBy { it.albumName }
        assertEquals(setOf("相机", "截屏"), byName.keys)
        // formatCount gives the image count with the unit appended, here 2.
        assertEquals("2张", byName["相机"]!!.formatCount())
        assertEquals(400L, byName["相机"]!!.albumSize)
        assertEquals(50L, byName["截屏"]!!.albumSize)

        albums.viewBinding.recyclerview.row(albums.adapter.data.indexOf(byName["相机"])).performClick()
        awaitMain { host.childFragmentManager.primaryNavigationFragment is PictureListFragment }
        val grid = host.childFragmentManager.primaryNavigationFragment as PictureListFragment
        awaitMain { grid.view != null }
        // The opened album shows as a 3-column grid holding only that album's images, with the
        // album name as the title.
        assertEquals(3, (grid.viewBinding.recyclerview.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("c1.jpg", "c2.jpg"), names(grid.adapter))
        assertEquals("相机", grid.viewBinding.tvPictureListTitle.text)
    }

    @Test fun eachListShowsItsOwnFilesOnly() {
        putFile("Movies/clip.mp4")
        putFile("Music/song.mp3")
        putFile("Download/app.apk")
        putFile("Download/pack.zip")
        // The two ebooks sit on either side of 10 * 1024: the 10240-byte one is listed and the
        // 10239-byte one is not.
        putFile("Books/big.epub", 10 * 1024)
        putFile("Books/small.epub", 10 * 1024 - 1)
        // An unknown extension lands in the other-type list, while report.pdf, an office type,
        // appears in none of the tiles checked here.
        putFile("Download/data.xyz")
        putFile("Docs/report.pdf")
        val expected = mapOf(
            R.id.video_group to listOf("clip.mp4"),
            R.id.audio_group to listOf("song.mp3"),
            R.id.installer_group to listOf("app.apk"),
            R.id.zip_group to listOf("pack.zip"),
            R.id.eBooks_group to listOf("big.epub"),
            R.id.other_type_group to listOf("data.xyz"),
        )
        // The tiles are opened one after another in the same test, and each one must list only its
        // own file.
        expected.forEach { (tile, files) ->
            val (_, fragment) = openTile(tile)
            val adapter = listAdapter(fragment)
            awaitMain { adapter.data.isNotEmpty() }
            assertEquals(files, names(adapter))
        }
    }

    @Test fun longPressEntersEditModeWithTheBarAndCount() {
        putFile("Movies/a.mp4")
        putFile("Movies/b.mp4")
        val (main, fragment) = openTile(R.id.video_group)
        fragment as VideoFragment
        awaitMain { fragment.adapter.data.size == 2 }
        // A long press enters edit mode and selects the pressed row; the bar and the select-all
        // label belong to the main activity, not the fragment.
        fragment.viewBinding.recyclerview.row(0).performLongClick()
        assertTrue(fragment.adapter.isEdit())
        assertEquals(listOf(fragment.adapter.data[0]), fragment.adapter.getSelectedList())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.more_operation).visibility)
        assertEquals("全选(1)", main.findViewById<TextView>(R.id.tvSelectAll).text.toString())

        // In edit mode a plain click adds the row to the selection; with both rows selected, the
        // label switches to its deselect form with the count 2.
        fragment.viewBinding.recyclerview.row(1).performClick()
        assertEquals("全不选(2)", main.findViewById<TextView>(R.id.tvSelectAll).text.toString())
    }

    @Test fun selectAllSelectsEveryRowAndThenNone() {
        putFile("Movies/a.mp4")
        putFile("Movies/b.mp4")
        putFile("Music/a.mp3")
        putFile("Music/b.mp3")
        putFile("Download/a.zip")
        putFile("Download/b.zip")
        putFile("Books/a.epub", 20000)
        putFile("Books/b.epub", 20000)
        // These four lists share the select-all toggle; the ebooks are 20000 bytes so they pass
        // the 10240-byte floor.
        listOf(R.id.video_group, R.id.audio_group, R.id.zip_group, R.id.eBooks_group).forEach { tile ->
            val (main, fragment) = openTile(tile)
            val adapter = listAdapter(fragment)
            awaitMain { adapter.data.size == 2 }
            listView(fragment).row(0).performLongClick()
            val label = main.findViewById<TextView>(R.id.tvSelectAll)
            // The first click selects both rows and the second clears them, the label's count
            // going 2 then 0.
            label.performClick()
            assertEquals(2, adapter.data.count { it.isChecked })
            assertEquals("全不选(2)", label.text.toString())
            label.performClick()
            assertEquals(0, adapter.data.count { it.isChecked })
            assertEquals("全选(0)", label.text.toString())
        }
    }

    @Test fun anEmptyFolderGivesEmptyLists() {
        val (_, fragment) = openTile(R.id.zip_group)
        fragment as ZipFragment
        // endFindFileLiveData having a value marks that the search has finished, so an empty
        // adapter then means no files rather than not yet loaded.
        awaitMain { fragment.systemFileViewModel.endFindFileLiveData.value != null }
        assertTrue(fragment.adapter.data.isEmpty())

        val (main, _) = openTileActivity(R.id.picture_group)
        val picture = Robolectric.buildActivity(PictureActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = picture.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val albums = host.childFragmentManager.primaryNavigationFragment as AlbumFragment
        // The album search's finished value plays the same role for the picture tile.
        awaitMain { albums.systemFileViewModel.albumBeanLiveData.value != null }
        assertNotNull(albums.view)
        assertTrue(albums.adapter.data.isEmpty())
    }

    /**
     * Maps each list fragment type to its adapter, used as an adapter of FileBean; any other
     * fragment raises an error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listAdapter(fragment: Any): BaseQuickAdapter<FileBean, *> = when (fragment) {
        is VideoFragment -> fragment.adapter
        is AudioFragment -> fragment.adapter
        is InstallerFragment -> fragment.adapter
        is ZipFragment -> fragment.adapter
        is EbooksFragment -> fragment.adapter
        is OtherTypeFragment -> fragment.adapter
        else -> error("not a list: $fragment")
    }

    /**
     * Returns the fragment's list view, whose binding name is recyclerview in some fragments and
     * recyclerView in others; it covers the four fragments the select-all test opens.
     */
    private fun listView(fragment: Any): RecyclerView = when (fragment) {
        is VideoFragment -> fragment.viewBinding.recyclerview
        is AudioFragment -> fragment.viewBinding.recyclerView
        is ZipFragment -> fragment.viewBinding.recyclerview
        is EbooksFragment -> fragment.viewBinding.recyclerView
        else -> error("not a list: $fragment")
    }
}
