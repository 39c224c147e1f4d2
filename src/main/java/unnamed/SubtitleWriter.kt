/*
 * Holds a list of ZiMu and writes it out as SRT text, with entries numbered from 1 and separated
 * by a blank line.
 */
package unnamed

import java.io.File
import java.util.Locale

/**
 * 把字幕写成 SRT 文件
 */
class SubtitleWriter {
    private var subtitles: List<ZiMu> = emptyList()

    fun setSubtitles(subtitles: List<ZiMu>) {
        // The list is copied, so later changes to the caller's list do not change what is written.
        this.subtitles = ArrayList(subtitles)
    }

    fun writeSrt(path: String) {
        File(path).writeText(subtitles.mapIndexed { i, it ->
            "${i + 1}\n${time(it.start)} --> ${time(it.end)}\n${it.text}\n"
        }.joinToString("\n"))
    }

    /**
     * Example: 3723456 ms gives 01:02:03,456.
     */
    private fun time(ms: Long) = String.format(
        Locale.US, "%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000
    )
}
