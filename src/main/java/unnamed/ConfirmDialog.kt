package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * 确认对话框：标题、内容、确认和取消两个按钮
 */
object ConfirmDialog {
    class Builder(
        private val context: Context,
        private val title: String,
        private val message: String,
        private val confirmText: String
    ) {
        private var cancelText = "取消"
        private var listener: OnDialogClickListener? = null

        fun setCancelText(text: String) = apply { cancelText = text }

        fun setListener(listener: OnDialogClickListener) = apply { this.listener = listener }

        fun show(cancelable: Boolean) {
            AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(confirmText) { _, _ -> listener?.onConfirm() }
                .setNegativeButton(cancelText) { _, _ -> listener?.onCancel() }
                .show()
        }
    }

    interface OnDialogClickListener {
        fun onConfirm()
        fun onCancel()
    }
}
