package unnamed

import java.io.File

/**
 * 新保存了一个 GIF 文件
 */
class GifFileEvent(val file: File)
