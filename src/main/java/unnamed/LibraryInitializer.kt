/*
 * Calls UMConfigure.preInit with the UMENG_APPKEY meta-data value and the fixed channel "Umeng";
 * nothing past preInit is called.
 */
package unnamed

import android.content.Context
import com.solneto.xbqcore.utils.AppUtils
import com.umeng.commonsdk.UMConfigure

/**
 * 第三方库：友盟统计（崩溃页通过它上报异常日志），只做预初始化，不采集
 */
object LibraryInitializer {
    @JvmStatic
    fun init(context: Context) = UMConfigure.preInit(context, AppUtils.getMetaData("UMENG_APPKEY"), "Umeng")
}
