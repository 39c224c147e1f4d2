/*
 * Builds the settings screen: a label showing login state, rows that open destinations, web pages
 * or activities, and an exit row. Tapping the label while logged out requests permissions. On
 * grant, a loading dialog appears and autoLogin runs. Each loginLiveData emission dismisses the
 * dialog and re-runs initData to refresh the label. Back press sends the user to the home screen
 * instead of popping this fragment.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.lifecycle.Observer
import com.wendanchakan.hct.R
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.ui.VIPIdentificationActivity
import com.solneto.xbqcore.ui.WebviewActivity
import com.solneto.xbqcore.utils.AuthUtils
import com.solneto.xbqcore.utils.DialogUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentSettingBinding
import com.weltefen.fileviewer.ext.navigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PermissionRequester
import kotlin.system.exitProcess

class SettingFragment : BaseFragment<FragmentSettingBinding>(R.layout.fragment_setting) {

  val loginViewModel: LoginViewModel by viewModel()

  /**
   * Reads AuthUtils on every call, which is why the login observer can reuse it to redraw the
   * label.
   */
  private fun initData() {
    if (!AuthUtils.isLoggedIn()) {
      viewBinding.tvUserId.text = "请先登录/注册"
    } else {
      viewBinding.tvUserId.text = "ID：${AuthUtils.getUserId()}"
    }
  }

  private fun initEvent() {
    // A home intent leaves this task in the background rather than navigating up.
    handleOnBackPressed {
      val i = Intent(Intent.ACTION_MAIN)
      i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      i.addCategory(Intent.CATEGORY_HOME)
      startActivity(i)
    }
    viewBinding.tvUserId.setOnClickListener {
      // Only logged-out users start the flow; a tap while logged in does nothing.
      if (!AuthUtils.isLoggedIn()) {
        PermissionRequester.requestPermissions(
          this,
          PermissionRequester.permissions,
          PermissionRequester.rationale,
          object : PermissionRequester.PermissionCallback {
            override fun onGranted() {
              DialogUtils.showLoadingDialog(context, true)
              loginViewModel.autoLogin()
            }

            // Denial leaves the screen unchanged, and no dialog is shown.
            override fun onDenied() {
            }
          })

      }
    }
    // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
    loginViewModel.loginLiveData.observe(viewLifecycleOwner, Observer {
      // Runs on every emission, even one not preceded by showing the dialog.
      DialogUtils.dismissProgressDialog()
      initData()
    })
    viewBinding.vipInfoGroup.setOnClickListener {
      startActivity(Intent(requireContext(), VIPIdentificationActivity::class.java))
    }
    viewBinding.settingManagerGroup.setOnClickListener {
      navigate(R.id.SettingManagerFragment)
    }
    viewBinding.suggestionFeedbackGroup.setOnClickListener {
      navigate(R.id.suggestionFeedbackFragment)
    }
    viewBinding.shareAppGroup.setOnClickListener {
      navigate(R.id.shareAPPFragment)
    }
    viewBinding.customerServiceHelpGroup.setOnClickListener {
      navigate(R.id.customerServiceHelpFragment)
    }
    viewBinding.aboutUsGroup.setOnClickListener {
      navigate(R.id.aboutUsFragment)
    }
    viewBinding.userAgreementGroup.setOnClickListener {
      WebviewActivity.openUserAgreement(context)
    }
    viewBinding.privacyPolicyGroup.setOnClickListener {
      WebviewActivity.openPrivacyPolicy(context)
    }
    viewBinding.exitAppGroup.setOnClickListener {
      // Finishes the activity, then kills this process. exitProcess(10) only runs if killProcess
      // has not already ended it.
      activity?.finish()
      Process.killProcess(Process.myPid())
      exitProcess(10)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The label is filled before the observer is registered, so it shows the current state
    // straight away.
    initData()
    initEvent()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
