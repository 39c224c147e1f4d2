/*
 * Thin wrappers over DialogUtils. The three show overloads choose a progress, confirm or
 * text-input dialog by their parameters, and dismiss closes the progress dialog.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import com.solneto.xbqcore.utils.DialogUtils

/**
 * 视频编辑用的对话框：进度、确认、输入
 */
object VideoEditDialogs {
    fun show(context: Context, title: String, message: String, cancelable: Boolean) =
        DialogUtils.showProgressDialog(context, title, message, cancelable)

    fun dismiss() = DialogUtils.dismissProgressDialog()

    fun show(
        context: Context, title: String, message: String,
        positive: DialogInterface.OnClickListener, negative: DialogInterface.OnClickListener
    ) = DialogUtils.showConfirmDialog(context, title, message, positive, negative)

    /**
     * Turns DialogUtils' lambda callback into OnConfirmListener, passing on the dialog and the
     * entered text.
     */
    fun show(context: Context, title: String, defaultText: String, okText: String, listener: OnConfirmListener) =
        DialogUtils.showEditTextDialog(context, title, defaultText, okText) { di, text -> listener.onConfirm(di, text) }

    interface OnConfirmListener {
        fun onConfirm(di: DialogInterface, text: String)
    }
}
