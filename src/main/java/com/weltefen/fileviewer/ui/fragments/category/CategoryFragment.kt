/*
 * Shows the file category home screen and routes each tile tap to a destination. Categories with
 * their own list screens go through navigation, while pictures, phone storage and the Weixin and
 * QQ folders start activities instead. Every tile's action is wrapped by
 * writeAndReadFragmentPermissionClickListener rather than a plain click listener. The title is
 * filled from the app label at setup time.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavOptions
import com.wendanchakan.hct.R
import com.solneto.xbqcore.utils.AppUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentCategoryBinding
import com.weltefen.fileviewer.ext.navigate
import com.weltefen.fileviewer.ext.startActivity
import com.weltefen.fileviewer.ext.writeAndReadFragmentPermissionClickListener
import org.koin.android.ext.android.inject

class CategoryFragment : BaseFragment<FragmentCategoryBinding>(R.layout.fragment_category) {

    /**
     * Resolved lazily from Koin on first access through the inject() delegate.
     */
    val navOptions: NavOptions by inject()

    private fun initEvent() {
        // 设置标题
        viewBinding.root.findViewById<android.widget.TextView>(R.id.tv_category_title).text = "${AppUtils.getAppLabel()}，轻松管理"
        // 返回键
        handleOnBackPressed {
            // With CATEGORY_HOME this intent opens the launcher, so back from this screen sends
            // the app to the background instead of closing it.
            val i = Intent(Intent.ACTION_MAIN)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.addCategory(Intent.CATEGORY_HOME)
            startActivity(i)
        }

        // 搜索文档
        viewBinding.searchButton.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.fileSearchFragment)
        }
        // 文档
        viewBinding.officeDocumentGroup.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.officeFileFragment)
        }

        // 图片
        viewBinding.pictureGroup.writeAndReadFragmentPermissionClickListener(this) {
            // If the fragment is detached, the context is null and the tap does nothing.
            context?.let {
                it.startActivity<PictureActivity>()
            }
        }

        // 视频
        viewBinding.videoGroup.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.videoFragment)
        }

        // 音频
        viewBinding.audioGroup.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.audioFragment)
        }

        // 手机安装包
        viewBinding.installerGroup.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.installerFragment)
        }

        // 压缩文件
        viewBinding.zipGroup.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.zipFragment)
        }

        // 电子书籍
        viewBinding.eBooksGroup.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.ebooksFragment)
        }

        // 其他文件
        viewBinding.otherTypeGroup.writeAndReadFragmentPermissionClickListener(this) {
            navigate(R.id.otherTypeFragment)
        }

        // 微信
        viewBinding.weixinGroup.writeAndReadFragmentPermissionClickListener(this) {
            // Same launcher as the QQ tile below; only the title string and root path constant
            // differ.
            WeixinQQFileActivity.WeixinQQFileLauncher.start(
                this,
                getString(R.string.tv_weixin_file),
                WeixinQQFileActivity.WEIXIN_ROOT_PATH
            )
        }
        // qq
        viewBinding.qqGroup.writeAndReadFragmentPermissionClickListener(this) {
            WeixinQQFileActivity.WeixinQQFileLauncher.start(
                this,
                getString(R.string.tv_qq_file),
                WeixinQQFileActivity.QQ_ROOT_PATH
            )
        }
        // 手机存储
        viewBinding.phoneStoreGroup.writeAndReadFragmentPermissionClickListener(this) {
            // Gets the same null-context guard as the picture tile.
            context?.let { SDCardFileActivity.start(it) }
        }
    }


    /**
     * Runs after the view is created and again each time it is recreated, so the listeners are
     * bound to the current views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEvent()

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
