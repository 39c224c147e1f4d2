package unnamed

import android.media.MediaMetadataRetriever

/**
 * 读取音频文件的信息
 */
object AudioUtils {
    class AudioInfo(val durationMs: Long)

    fun getAudioInfo(path: String): AudioInfo {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            AudioInfo(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0)
        } catch (e: RuntimeException) {
            AudioInfo(0)
        } finally {
            retriever.release()
        }
    }
}
