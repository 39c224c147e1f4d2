/*
 * Builds the file management root screen: a set of entries that each open another screen, and a
 * back press that leaves for the home screen. Each entry's action goes through
 * writeAndReadFragmentPermissionClickListener rather than a plain click listener. Four entries
 * navigate to a destination by id, and the Wi-Fi share entry starts FtpShareActivity.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.content.Intent
import android.os.Bundle

import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentHistoryBinding
import com.weltefen.fileviewer.ext.navigate
import com.weltefen.fileviewer.ext.startActivity
import com.weltefen.fileviewer.ext.writeAndReadFragmentPermissionClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 文件管理
 */
class HistoryFragment : BaseFragment<FragmentHistoryBinding>(R.layout.fragment_history) {

    /**
     * Resolved lazily through Koin on first access.
     */
    val viewModel: HistoryViewModel by viewModel()

    /**
     * view点击事件
     */
    private fun initEvent() {
        handleOnBackPressed {
            //该Fragment为根页面，点击返回时回到桌面
            startActivity(Intent(Intent.ACTION_MAIN).apply {
                // ACTION_MAIN with CATEGORY_HOME brings up the launcher, so this task is left
                // behind it rather than popped.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addCategory(Intent.CATEGORY_HOME)
            })
        }
        viewBinding.wifiShareLayout.writeAndReadFragmentPermissionClickListener(this) {
            // context is null once the fragment is detached, and then nothing is started.
            context?.startActivity<FtpShareActivity>()
        }
        viewBinding.llFileEdit.writeAndReadFragmentPermissionClickListener(this) {
            //跳转文件编辑界面
            navigate(R.id.fileEditFragment)
        }
        viewBinding.visitHistoryGroup.writeAndReadFragmentPermissionClickListener(this) {
            //跳转访问历史界面
            navigate(R.id.visitHistoryFragment)
        }
        viewBinding.collectSignGroup.writeAndReadFragmentPermissionClickListener(this) {
            //跳转收藏夹界面
            navigate(R.id.collectSignFragment)
        }
        viewBinding.transportHistoryGroup.writeAndReadFragmentPermissionClickListener(this) {
            //跳转传输历史界面
            navigate(R.id.transportHistoryFragment)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEvent()
    }

}
