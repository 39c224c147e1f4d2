/*
 * Shows one tab per entry of the weixin_qq_file_types string array. Each page is a
 * WeixinQQFileListFragment for that single type under the root path passed by
 * WeixinQQFileLauncher. Tabs and pages share the index into fileTypes, so titles and pages line
 * up, and back presses go to the page on screen.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.weltefen.fileviewer.base.BaseActivity
import com.weltefen.fileviewer.databinding.ActivityWeixinQqFileBinding
import com.wendanchakan.hct.R

/**
 * 微信或QQ接收的文件：每种类型一页（ALL、各类型、OTHER），文件来自根目录及其子文件夹
 */
class WeixinQQFileActivity : BaseActivity<ActivityWeixinQqFileBinding>(R.layout.activity_weixin_qq_file) {

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_ROOT_PATH = "root_path"
        const val ARG_SCAN_SUB_DIRECTORY = "scan_sub_directory"
        /**
         * Computed on every read, because the getter calls the root path function each time.
         */
        val WEIXIN_ROOT_PATH: String get() = WeixinRootPathFunction()
        val QQ_ROOT_PATH: String get() = QqRootPathFunction()
    }

    object WeixinQQFileLauncher {
        fun start(fragment: Fragment, title: String, rootPath: String) {
            fragment.startActivity(
                Intent(fragment.requireContext(), WeixinQQFileActivity::class.java)
                    .putExtra(ARG_TITLE, title)
                    .putExtra(ARG_ROOT_PATH, rootPath)
            )
        }
    }

    private val fileTypes by lazy { resources.getStringArray(R.array.weixin_qq_file_types) }
    private val pages by lazy {
        // The !! throws if the Intent lacks ARG_ROOT_PATH; WeixinQQFileLauncher always sets it.
        fileTypes.map { WeixinQQFileListFragment.newInstance(arrayOf(it), intent.getStringExtra(ARG_ROOT_PATH)!!, 1) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.tvWeixinFileTitle.text = intent.getStringExtra(ARG_TITLE)
        viewBinding.imgWeixinFileBack.setOnClickListener { finish() }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED.
        viewBinding.weixinFileViewPage.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = fileTypes[position]
        }
        viewBinding.weixinFileTypeTab.setupWithViewPager(viewBinding.weixinFileViewPage)
    }

    override fun onBackPressed() {
        // super is not called, so the Activity does not finish here; the current page's handler
        // decides what back does.
        pages[viewBinding.weixinFileViewPage.currentItem].onHandlerOnBackPressed()
    }
}
