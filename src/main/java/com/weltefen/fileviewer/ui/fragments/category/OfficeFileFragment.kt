/*
 * Shows a tabbed pager with one page per office file type, where the types come from a string
 * array resource. Each page is an OfficeFileListFragment that is created on first request and
 * cached by its type string. onActivityCreated links the tabs to the pager, installs the pager
 * adapter, and then sets up back handling. A back press is forwarded to the page fragment found
 * under the type at the pager's current index.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentOfficeFileBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfficeFileFragment :
    BaseFragment<FragmentOfficeFileBinding>(R.layout.fragment_office_file) {
    val viewModel by viewModel<OfficeFileViewModel>()
    val navOptions by inject<NavOptions>()

    /**
     * Cache of page fragments keyed by file type. fragmentMap exposes it read-only, while
     * getFragmentByOfficeFileType is the only place that adds to it.
     */
    private val fragmentsByType: MutableMap<String, OfficeFileListFragment> = mutableMapOf()

    val officeFileTypes by lazy {
        resources.getStringArray(R.array.office_file_types)
    }

    // 返回点击事件
    private fun initEvent() = viewBinding.run {
        backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // If the current page's type has no cached fragment yet, the safe call skips forwarding
        // the back press.
        handleOnBackPressed {
            // 处理Back事件给ViewPage的当前页面Fragment
            val fragment =
                fragmentMap[officeFileTypes[viewPager.currentItem]]
            fragment?.onHandlerOnBackPressed()
        }
    }

    private fun initTabs() = viewBinding.run {
        tabFileTypesLayout.setupWithViewPager(viewPager)
    }

    val fragmentMap: Map<String, OfficeFileListFragment>
        get() = fragmentsByType

    private fun initViewPager() = viewBinding.run {
        // Keeps up to four pages on each side of the current page alive, so their fragments are
        // not torn down while the user swipes between nearby tabs.
        viewPager.offscreenPageLimit = 4
        // With this behaviour, only the visible page fragment reaches the resumed state, and the
        // other retained pages stay started.
        viewPager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return officeFileTypes.size
            }

            override fun getItem(position: Int): Fragment {
                return getFragmentByPosition(position)
            }

            // Tab labels come from the same array entries that key the fragment cache, so a tab's
            // title is also its page's cache key.
            override fun getPageTitle(position: Int): CharSequence? {
                return officeFileTypes[position]
            }
        }
    }

    fun getFragmentByPosition(position: Int) =
        getFragmentByOfficeFileType(officeFileTypes[position])

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initTabs()
        initViewPager()
        initEvent()
    }

    /**
     * Returns the cached fragment or creates one and stores it. For example, position 2 resolves
     * to officeFileTypes[2], and a second request for that type gets the same instance. Duplicate
     * type strings in the array would share one fragment.
     */
    private fun getFragmentByOfficeFileType(fileType: String): OfficeFileListFragment {
        var fragment = this.fragmentMap[fileType]
        if (fragment == null) {
            fragment = OfficeFileListFragment.newInstance(fileType)
            fragmentsByType[fileType] = fragment
        }
        return fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
