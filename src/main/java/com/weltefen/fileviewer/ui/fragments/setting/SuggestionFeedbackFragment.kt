/*
 * Feedback form that checks the phone number and description, then sends them as an AddFeedbackDto
 * through the view model. A character counter tracks the description. initEvent attaches the click
 * and text listeners, and initObserver subscribes to the view model result. On each result the
 * fragment shows a thank-you toast and empties both fields.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.wendanchakan.hct.R
import com.solneto.xbqcore.net.ApiResponse
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.databinding.FragmentSuggestionFeedbackBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 意见反馈Fragment
 */
class SuggestionFeedbackFragment :
    BaseFragment<FragmentSuggestionFeedbackBinding>(R.layout.fragment_suggestion_feedback) {

    /**
     * 意见反馈viewModel
     */
    val viewModel: SuggestionFeedbackViewModel by viewModel()

    val navOptions: NavOptions by inject()

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // 返回箭头点击事件
        viewBinding.backButton.setOnClickListener { findNavController().navigateUp() }

        // 提交按钮点击事件
        viewBinding.commitButton.setOnClickListener {
            // The checks run in order: an empty input shows the first toast, and any length other
            // than 11 shows the second. For example, "138 0000" trims to 8 characters and is
            // rejected. Only the length is tested here.
            val phoneNumberInputContent = viewBinding.edtPhoneNumber.text.toString().trim()
            if (phoneNumberInputContent == "") {
                ToastUtils.showShortToast("请输入手机号码")
            } else if (phoneNumberInputContent.length != 11) {
                ToastUtils.showShortToast("请输入正确的手机号码")
            } else {
                val suggestionDescriptionInputContent =
                    viewBinding.edtSuggestionDescription.text.toString().trim()
                // Emptiness is judged on the trimmed text, so a description made only of spaces is
                // refused.
                if (suggestionDescriptionInputContent == "") {
                    ToastUtils.showShortToast("请输你的反馈内容")
                } else {
                    // The description is read again without trimming, so "  hi  " passes the check
                    // and is sent with its spaces.
                    viewModel.addFeedbackKotlin(
                        AddFeedbackDto(
                            phoneNumberInputContent,
                            viewBinding.edtSuggestionDescription.text.toString()
                        )
                    )
                }
            }
        }

        // 监听编辑框内容变化,更新字数显示
        viewBinding.edtSuggestionDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The counter shows the raw length, including spaces and line breaks; "ab c" shows
                // 4.
                viewBinding.tvCurrentWordNumber.text = s.length.toString()
            }
        })
    }

    /**
     * 数据监听
     */
    private fun initObserver() {
        useRequest(viewModel)

        // The observer ignores the ApiResponse value, so every emission is treated as success.
        // Tying it to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.liveData.observe(viewLifecycleOwner, Observer<ApiResponse> {
            ToastUtils.showShortToast("已提交，感谢您的支持，我们会做的更好。")
            viewBinding.edtPhoneNumber.setText("")
            // Setting empty text fires afterTextChanged, which resets the character counter to 0.
            viewBinding.edtSuggestionDescription.setText("")
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Listeners are attached before the observer; both need viewBinding to be ready at this
        // point.
        initEvent()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
