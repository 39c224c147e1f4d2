package unnamed

import android.content.Context
import com.solneto.xbqcore.utils.ToastUtils
import com.tencent.smtt.sdk.QbSdk

/**
 * Word、PPT、Excel、文本、PDF 交给腾讯浏览服务（TBS，TbsInitUtil 初始化的 X5 内核）的文件阅读器
 */
object DocumentUtils {
    fun openDocument(context: Context, path: String) {
        // 0 为已打开；内核还没装好时返回负数
        val ret = QbSdk.startMiniQBToLoadUrl(context, path, HashMap(), null)
        if (ret != 0) {
            ToastUtils.showShortToast("文档阅读器还没准备好，请稍后再试")
        }
    }
}
