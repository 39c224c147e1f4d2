/*
 * Opens a QQ chat with the number shown in a text view when QQ is installed, and otherwise shows a
 * short toast.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.solneto.xbqcore.utils.ToastUtils

internal class QqChatClickListener(private val textView: TextView,private val fragment: CustomerServiceHelpFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    val context = fragment.requireContext()
    if (fragment.isQQ(context)) {
      // The uin is the text view's current text, inserted into the URI as-is.
      val qqData = "mqqwpa://im/chat?chat_type=wpa&uin=${textView.text}&site=qq&menu=yes"
      fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qqData)))
    } else {
      ToastUtils.showShortToast("请安装QQ客户端")
    }
  }

}
