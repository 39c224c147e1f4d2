// Stand-in for the device's media reader, which Robolectric lacks (its MediaMetadataRetriever and
// MediaPlayer know no file): Robolectric shadows that ask Debian's ffprobe. FfprobeRetriever answers
// MediaMetadataRetriever's duration, has-audio, width and height; FfprobePlayer gives MediaPlayer
// the real length of the file it plays. The start command and the video tests run with both
// (@Config(shadows = [...])); they are not part of the app.
package media

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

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
            "duration" -> duration = value.toDoubleOrNull() ?: 0.0
            else -> streams.lastOrNull()?.put(key, value)
        }
    }
    process.waitFor()
    return Probe(duration, streams)
}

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

@Implements(android.media.MediaPlayer::class)
class FfprobePlayer : ShadowMediaPlayer() {
    private fun length(file: File) = MediaInfo((probe(file).duration * 1000).toInt(), 0)

    @Implementation
    public override fun setDataSource(path: String) {
        addMediaInfo(DataSource.toDataSource(path), length(File(path)))
        super.setDataSource(path)
    }

    /** A file: Uri, as MediaPlayer.create(context, Uri.fromFile(...)) gives. */
    @Implementation
    public override fun setDataSource(context: Context, uri: Uri) {
        addMediaInfo(DataSource.toDataSource(context, uri), length(File(uri.path!!)))
        super.setDataSource(context, uri)
    }
}
