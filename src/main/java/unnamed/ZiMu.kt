package unnamed

/**
 * 一条字幕：开始、结束时间（毫秒）和文字
 */
data class ZiMu(val start: Long, val end: Long, val text: String)
