package unnamed

/**
 * 某类文件（[type] 为 FileTypeEnum 的名字）有了变化，例如编辑后保存了新文件；打开着的列表收到后刷新
 */
class FileRefreshEvent(val type: String)
