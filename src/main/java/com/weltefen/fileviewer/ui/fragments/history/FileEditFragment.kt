/*
 * Shows two FileEditItemFragment pages, one for each entry in fragmentTags, in a ViewPager tied to
 * a TabLayout, and sends the system back press to the current page. fragmentTags gives both the
 * page count and the argument to newInstance, while fragmentTexts gives the tab titles at the same
 * index, so the two lists must stay the same length. fragmentList is filled in initViewPager and
 * read by the back handler.
 */
package com.weltefen.fileviewer.ui.fragments.history

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController

import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentFileEditBinding

import java.lang.ref.WeakReference

/**
 * 文件更改
 */
class FileEditFragment : BaseFragment<FragmentFileEditBinding>(R.layout.fragment_file_edit) {

    val fragmentMap = mutableMapOf<String, WeakReference<FileEditItemFragment>>()
    val fragmentList = mutableListOf<FileEditItemFragment>()
    val fragmentTags = mutableListOf("Image", "Video")
    val fragmentTexts = mutableListOf("图片", "视频")

    /**
     * view点击事件
     */
    private fun initEvent() {
        viewBinding.ibReturn.setOnClickListener {
            findNavController().navigateUp()
        }
        // The back handler indexes fragmentList by the pager's current item, so it relies on
        // initViewPager having filled the list at that position.
        handleOnBackPressed {
            //返回键交给当前页处理
            fragmentList[viewBinding.viewpager.currentItem].onBackPressed()
        }
    }

    /**
     * 设置TabLayout
     */
    private fun initTabLayout() {
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewpager)
    }

    /**
     * 设置ViewPager
     */
    private fun initViewPager() {
        fragmentTags.forEachIndexed { _, s ->
            fragmentList.add(FileEditItemFragment.newInstance(s))
        }
        // With two pages, a limit equal to the page count keeps both pages attached while
        // switching tabs.
        viewBinding.viewpager.offscreenPageLimit = fragmentTags.size
        viewBinding.viewpager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int) = fragmentList[position]
            override fun getCount() = fragmentTags.size
            override fun getPageTitle(position: Int) = fragmentTexts[position]
            // A restored pager re-attaches its saved pages instead of calling getItem, so the
            // pages it shows are kept in fragmentList for the back press.
            override fun instantiateItem(container: ViewGroup, position: Int) =
                super.instantiateItem(container, position).also { fragmentList[position] = it as FileEditItemFragment }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEvent()
        initTabLayout()
        initViewPager()
    }

}
