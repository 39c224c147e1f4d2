package unnamed

/**
 * 工具类的基类
 */
open class BaseUtils
