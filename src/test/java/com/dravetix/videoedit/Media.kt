package com.dravetix.videoedit

import android.os.Environment
import org.junit.Assert.assertEquals
import java.io.File

/** Runs Debian's ffmpeg with [args]; fails the test unless it succeeds. */
fun ffmpeg(vararg args: String) {
    val process = ProcessBuilder("ffmpeg", "-v", "error", "-y", *args).redirectErrorStream(true).start()
    val out = process.inputStream.bufferedReader().readText()
    assertEquals(out, 0, process.waitFor())
}

/** A short test video under external storage: 160x120, 10 fps, a key frame each second, a 44.1 kHz tone. */
fun makeVideo(name: String, seconds: Int = 4, audio: Boolean = true, source: String = "testsrc="): File {
    val file = File(Environment.getExternalStorageDirectory(), "Movies/$name.mp4")
    file.parentFile!!.mkdirs()
    val sound = if (audio) arrayOf("-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds") else emptyArray()
    ffmpeg("-f", "lavfi", "-i", "${source}size=160x120:rate=10:duration=$seconds", *sound,
        "-c:v", "libx264", "-g", "10", "-crf", "10", "-pix_fmt", "yuv420p", "-shortest", file.path)
    return file
}

/** One frame at [seconds] as 8-bit grey pixels, after the optional filter [vf]. */
fun frame(file: File, seconds: Double, vf: String = "null"): ByteArray {
    val process = ProcessBuilder("ffmpeg", "-v", "error", "-ss", seconds.toString(), "-i", file.path,
        "-frames:v", "1", "-vf", vf, "-f", "rawvideo", "-pix_fmt", "gray", "-").start()
    return process.inputStream.readBytes().also { process.waitFor() }
}

/** Mean absolute difference of two grey frames of one size. */
fun difference(a: ByteArray, b: ByteArray): Double =
    a.indices.sumOf { Math.abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) }.toDouble() / a.size
