package unnamed

/**
 * 视频改名：路径和新名称
 */
class RenameEvent(val path: String, val newName: String)
