package unnamed

import android.content.Context
import com.solneto.xbqcore.crash.CustomOnCrash

/**
 * 应用组件：未捕获的异常打开崩溃页
 */
object ComponentInitializer {
    @JvmStatic
    fun init(context: Context) = CustomOnCrash.install(context)
}
