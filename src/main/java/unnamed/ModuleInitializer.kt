/*
 * Passes network setup on to HttpUtils.init, which takes no arguments.
 */
package unnamed

import android.content.Context
import com.solneto.xbqcore.net.HttpUtils

/**
 * 网络模块：读取服务地址
 */
object ModuleInitializer {
    @JvmStatic
    fun init(context: Context) = HttpUtils.init()
}
