package com.dravetix.videoedit

import android.media.MediaMetadataRetriever
import android.os.Environment
import org.junit.Assert.assertEquals
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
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

/** What ffprobe tells of a file: its duration in seconds and one key→value map per stream. */
class Probe(val duration: Double, val streams: List<Map<String, String>>) {
    fun stream(type: String) = streams.firstOrNull { it["codec_type"] == type }
}

fun probe(file: File): Probe {
    val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
        "stream=codec_type,width,height,sample_rate:stream_side_data=rotation:format=duration",
        "-of", "default=nw=1", file.path).start()
    val streams = mutableListOf<MutableMap<String, String>>()
    var duration = 0.0
    process.inputStream.bufferedReader().forEachLine { line ->
        val (key, value) = line.split("=", limit = 2)
        when (key) {
            "codec_type" -> streams.add(mutableMapOf(key to value))
            "duration" -> duration = value.toDouble()
            else -> streams.lastOrNull()?.put(key, value)
        }
    }
    process.waitFor()
    return Probe(duration, streams)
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

/** The device's media reader, which Robolectric lacks: it asks ffprobe. */
@Implements(MediaMetadataRetriever::class)
class FfprobeRetriever : ShadowMediaMetadataRetriever() {
    private var path: String? = null

    @Implementation
    public override fun setDataSource(path: String) {
        this.path = path
    }

    @Implementation
    public override fun extractMetadata(keyCode: Int): String? {
        val probe = probe(File(path ?: return null))
        val video = probe.stream("video")
        return when (keyCode) {
            MediaMetadataRetriever.METADATA_KEY_DURATION -> (probe.duration * 1000).toLong().toString()
            MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO -> if (probe.stream("audio") != null) "yes" else null
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH -> video?.get("width")
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT -> video?.get("height")
            else -> null
        }
    }
}
