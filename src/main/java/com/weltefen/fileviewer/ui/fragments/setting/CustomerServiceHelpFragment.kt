/*
 * Shows a help screen with the customer-service QQ number, read from app metadata and underlined.
 * The help group is hidden when that value is missing or blank. The back button navigates up.
 * Tapping the number hands off to QqChatClickListener, which calls back into isQQ here to decide
 * between opening a chat and showing a toast.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.solneto.xbqcore.utils.AppUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentCustomerServiceHelpBinding
import org.koin.android.ext.android.inject

class CustomerServiceHelpFragment : BaseFragment<FragmentCustomerServiceHelpBinding>(R.layout.fragment_customer_service_help) {
  val navOptions: NavOptions by inject()

  private fun initEvent() {
    viewBinding.backButton.setOnClickListener {
      findNavController().navigateUp()
    }
    // The listener keeps the text view itself, so it reads whatever text is displayed at click
    // time.
    viewBinding.customerServiceText.setOnClickListener(QqChatClickListener(viewBinding.customerServiceText, this))
  }

  /**
   * Walks every installed package name looking for an exact match with the QQ package. Returns
   * false when the list is null or empty.
   */
  fun isQQ(context: Context): Boolean {

    val packageManager: PackageManager = context.packageManager
    // 获取所有已安装程序的包信息
    val pinfo = packageManager.getInstalledPackages(0)
    if (pinfo != null) {
      for (i in pinfo.indices) {
        val pn = pinfo[i].packageName
        if ("com.tencent.mobileqq" == pn) {
          return true
        }
      }
    }
    return false
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    //设置文本下划线
    viewBinding.customerServiceText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    val service = AppUtils.getMetaData("CUSTOMER_SERVICE_QQ")
    viewBinding.customerServiceText.text = service
    // The help group is only shown when a customer service QQ number is configured
    viewBinding.helpGroup.visibility =
      if (service != null && service.trim { it <= ' ' } != "") View.VISIBLE else View.GONE
    // Runs after the text is set, so the click listener sees the configured number.
    initEvent()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
