/*
 * Shows a QR code for the download URL from ShareAPPViewModel, 200 dp on each side and drawn black
 * on white. A back button navigates up.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.graphics.Color
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.solneto.xbqcore.utils.DensityUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentShareAppBinding
import com.weltefen.fileviewer.utils.QrCodeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 分享APP：下载链接的二维码
 */
class ShareAPPFragment : BaseFragment<FragmentShareAppBinding>(R.layout.fragment_share_app) {

    val viewModel: ShareAPPViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewBinding.imgShareAppBack.setOnClickListener { findNavController().navigateUp() }
        // dpToPx turns 200 dp into pixels for the screen's density, and the same value is passed
        // as both width and height, so the bitmap is square.
        val size = DensityUtils.dpToPx(200f)
        viewBinding.imgQRCode.setImageBitmap(QrCodeUtils.createQrCodeBitmap(viewModel.getDownloadUrl(), size, size,
            "UTF-8", "H", "1", Color.BLACK, Color.WHITE))
    }
}
