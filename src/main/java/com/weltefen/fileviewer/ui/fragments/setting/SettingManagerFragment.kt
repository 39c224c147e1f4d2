/*
 * Settings screen that shows the cache size and the app version, clears the cache, opens the user
 * agreement and privacy policy pages, and navigates back. initData fills the two labels and
 * initEvent wires the click listeners. Both run in onActivityCreated, and the clear-cache click
 * runs initData again, so the labels are always refilled from current values.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.solneto.xbqcore.ui.WebviewActivity
import com.solneto.xbqcore.utils.AppUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentSettingManagerBinding
import com.weltefen.fileviewer.utils.CacheUtils
import org.koin.android.ext.android.inject

/**
 * 设置管理的主Fragment
 */
class SettingManagerFragment :
    BaseFragment<FragmentSettingManagerBinding>(R.layout.fragment_setting_manager) {

    val navOptions: NavOptions by inject()

    /**
     * 初始化数据
     */
    private fun initData() {
        // 更新缓存文件大小
        viewBinding.tvCacheSize.text = CacheUtils.getCacheSize(context)
        // 更新版本号
        viewBinding.tvVersion.text = "V ${AppUtils.getPackageInfo().versionName}"
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // 设置返回按钮点击事件
        viewBinding.backButton.setOnClickListener { findNavController().navigateUp() }

        // 设置清理缓存点击事件
        viewBinding.cleanAccelerateGroup.setOnClickListener {
            // Clearing comes first so that the initData call on the next line reads the size after
            // deletion.
            CacheUtils.clearCache(context)
            // This re-runs the whole of initData, so the version label is rewritten along with the
            // cache size.
            initData()
        }

        // 设置用户协议点击事件
        viewBinding.userAgreementGroup.setOnClickListener {
            WebviewActivity.openUserAgreement(context)
        }

        // 设置隐私协议点击事件
        viewBinding.privacyPolicyGroup.setOnClickListener {
            WebviewActivity.openPrivacyPolicy(context)
        }
    }

    /**
     * Labels are filled before the listeners are attached, so the screen shows data before any
     * click can trigger a refresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initData()
        initEvent()
    }

    /**
     * This adds nothing beyond the base class teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
