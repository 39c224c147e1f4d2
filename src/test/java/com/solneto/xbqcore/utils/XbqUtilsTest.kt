/*
 * Pins down small utility behaviours: size formatting, copy naming, typed preference reads, MIME
 * lookup, list joining and the launch extension's error handling, with only the copy test touching
 * disk in a per-test TemporaryFolder.
 */
package com.solneto.xbqcore.utils

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.solneto.xbqcore.ext.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class XbqUtilsTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * 1024 stays in bytes, so a unit applies only above it: 1536 is 1.5 × 1024 and prints as
     * 1.50KB, and 2 shl 20 is 2 × 1048576 and prints as 2.00MB.
     */
    @Test fun formatSizeUsesStrict1024Steps() {
        assertEquals("1024Bytes", FormatUtils.formatSize(1024))
        assertEquals("1.50KB", FormatUtils.formatSize(1536))
        assertEquals("2.00MB", FormatUtils.formatSize(2L shl 20))
    }

    /**
     * A free name comes back unchanged, and a taken one gains a copy suffix with the next number
     * not yet used. A name already carrying that suffix counts from its base name, so a_副本(1).txt
     * also yields a_副本(2).txt, and a name without an extension gets the suffix at its end.
     */
    @Test fun copiesGetTheNextFreeCopyName() {
        val dir = tmp.root
        File(dir, "a.txt").writeText("x")
        assertEquals("b.txt", FileUtils.getAvailableFileName(dir.path, "b.txt"))
        val first = FileUtils.getAvailableFileName(dir.path, "a.txt")
        assertEquals("a_副本(1).txt", first)
        FileUtils.copyFile(ApplicationProvider.getApplicationContext(), File(dir, "a.txt").path, File(dir, first).path)
        assertEquals("x", File(dir, first).readText())
        assertEquals("a_副本(2).txt", FileUtils.getAvailableFileName(dir.path, "a.txt"))
        assertEquals("a_副本(2).txt", FileUtils.getAvailableFileName(dir.path, first))
        File(dir, "notes").writeText("x")
        assertEquals("notes_副本(1)", FileUtils.getAvailableFileName(dir.path, "notes"))
    }

    /**
     * get returns a value of the default's type: the Double stored under ratio reads back as the
     * text 1.5 with a String default and as null with a Double default.
     */
    @Test fun prefsReadBackByTheDefaultsType() {
        PrefsUtils.init(ApplicationProvider.getApplicationContext())
        PrefsUtils.put("flag", true)
        PrefsUtils.put("count", 3)
        PrefsUtils.put("ratio", 1.5)
        assertEquals(true, PrefsUtils.get("flag", false))
        assertEquals(3, PrefsUtils.get("count", 0))
        assertEquals("1.5", PrefsUtils.get("ratio", ""))
        assertNull(PrefsUtils.get("ratio", 0.0))
    }

    @Test fun mimeTypeComesFromTheExtension() {
        assertEquals("application/pdf", MimeUtils.getMimeType("/sdcard/report.pdf"))
        assertNull(MimeUtils.getMimeType("/sdcard/report.zzz"))
        assertEquals("application/pdf", MimeUtils.getMimeType(Uri.parse("/sdcard/report.pdf")))
    }

    @Test fun joinMappedOfNoElementsIsEmpty() {
        assertEquals("a,b", FluentList.of(listOf("a", "b")).joinMapped(",") { it })
        assertEquals("", FluentList.of(listOf<String>()).joinMapped(",") { it })
    }

    /**
     * The block runs as queued main-thread work, so idling the main looper is what lets it throw
     * and reach onError before the assertion.
     */
    @Test fun launchHandsExceptionsToOnError() {
        val vm = object : ViewModel() {}
        var error: Throwable? = null
        vm.launch({ throw IllegalStateException("boom") }, { error = it })
        ShadowLooper.idleMainLooper()
        assertEquals("boom", error?.message)
    }
}
