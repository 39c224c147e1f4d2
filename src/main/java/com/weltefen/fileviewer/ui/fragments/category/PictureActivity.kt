/*
 * Receives an integer open mode through the launch intent and hands it to PictureViewModel when
 * the activity is created. launchForResult always sends mode 2, and an intent without the extra
 * falls back to mode 1.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseActivity
import com.weltefen.fileviewer.databinding.ActivityPictureBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PictureActivity : BaseActivity<ActivityPictureBinding>(R.layout.activity_picture) {
    companion object {
        /**
         * The extra key and both mode values are private, so callers reach the key only through
         * getOpenModeKey.
         */
        private var openModeKey = "OPEN_MODE"
        private var openMode = 2
        private var defaultOpenMode = 1
        fun getOpenModeKey(): String {
            return openModeKey
        }

        // 启动PictureActivity的工具方法
        fun launchForResult(fragment: Fragment, requestCode: Int) {
            // The result comes back to the fragment's onActivityResult under the given
            // requestCode.
            val intent = Intent(fragment.requireContext(), PictureActivity::class.java)
            intent.putExtra(getOpenModeKey(), openMode)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    val viewModel by viewModel<PictureViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 把启动时传入的打开模式交给ViewModel
        viewModel.setOpenMode(intent.getIntExtra(openModeKey, defaultOpenMode))
    }
}
