/*
 * Fills an about screen with the app label, the version and, when logged in, the user name, and
 * sends back, feedback and customer-service taps to navigation.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.wendanchakan.hct.R
import com.solneto.xbqcore.utils.AppUtils
import com.solneto.xbqcore.utils.AuthUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentAboutUsBinding

import org.koin.android.ext.android.inject

class AboutUsFragment : BaseFragment<FragmentAboutUsBinding>(R.layout.fragment_about_us) {
    val navOptions: NavOptions by inject()

    private fun initEvent() {
        viewBinding.tvFileView.text = AppUtils.getAppLabel()
        viewBinding.tvVersion.text = "V ${AppUtils.getPackageInfo().versionName}"
        // Both branches set visibility, so the user-name row always matches the current login
        // state.
        if (!AuthUtils.isLoggedIn()) {
            viewBinding.llUserName.visibility = View.GONE
        } else {
            viewBinding.llUserName.visibility = View.VISIBLE
            viewBinding.tvUserName.text = AuthUtils.getUserName()
        }
        // Back pops the navigation stack rather than finishing the activity.
        viewBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        viewBinding.llFeedback.setOnClickListener {
            findNavController().navigate(
                R.id.suggestionFeedbackFragment
            )
        }
        viewBinding.llCustomerService.setOnClickListener {
            findNavController().navigate(
                R.id.customerServiceHelpFragment
            )
        }
    }

    /**
     * Calls initEvent once the fragment's view has been created, since it reads and sets view
     * contents.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
