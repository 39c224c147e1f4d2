/*
 * Checks SelfFileViewModel.copyFile against the real database. Three source files, two of which
 * share a name, are copied, and each copy is then looked up by its expected copy name and compared
 * by content and folder. offMain runs those lookups on a short-lived worker thread.
 */
package com.weltefen.fileviewer.ui.fragments.history

import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.initCore
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.ui.viewmodel.SelfFileViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DatabaseFactory
import java.io.File
import java.util.concurrent.Executors

/** Runs [block] off the main thread, where Room allows queries. */
fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().run {
    // The executor is shut down even when block throws. get rethrows such a failure wrapped in an
    // ExecutionException.
    try { submit(block).get() } finally { shutdown() }
}

@RunWith(RobolectricTestRunner::class)
class HistoryRulesTest {

    /** Copying into my folder names each copy "_副本(n)" before the last extension, also for names without one. */
    @Test fun copiesIntoMyFolderGetFreeCopyNames() {
        val app = initCore()
        val db = DatabaseFactory().create(app)
        // Each source sits in its own numbered folder, so the two report.final.pdf files can exist
        // side by side. Index 0 is "notes", which has no extension.
        val sources = listOf("notes", "report.final.pdf", "report.final.pdf").mapIndexed { i, name ->
            val file = File(app.filesDir, "$i/$name").apply { parentFile!!.mkdirs(); writeText("text $i") }
            FileBean(name, false, file.length(), file.lastModified(), file.path)
        }
        val viewModel = SelfFileViewModel(db)
        viewModel.copyFile(ArrayList(sources))
        // The view model reports that the copying has finished by setting copyFileLiveData to
        // true.
        awaitMain { viewModel.copyFileLiveData.value == true }

        val copies = offMain {
            listOf("notes_副本(1)", "report.final_副本(1).pdf", "report.final_副本(2).pdf")
                .map { db.fileDao().findFavoriteByName(it, true)!! }
        }
        assertEquals(listOf("text 0", "text 1", "text 2"), copies.map { File(it.filePath).readText() })
        // Every copy lands in the same local_file folder, whatever folder its source was in.
        assertEquals(listOf("local_file"), copies.map { File(it.filePath).parentFile!!.name }.distinct())
    }
}
