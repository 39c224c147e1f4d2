/*
 * Fragment base that inflates layoutId with data binding and, when useEventBus() is true,
 * registers with EventBus from onStart to onStop. It also routes back presses to a lambda for the
 * view's lifetime and mirrors a view model's LoadState as a loading dialog or a toast.
 */
package com.weltefen.fileviewer.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.net.common.LoadState
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Fragment 基类：绑定布局、返回键处理、EventBus 注册、请求状态显示
 */
abstract class BaseFragment<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment() {

    lateinit var viewBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses the view's lifecycle, not the fragment's, so binding updates stop when the view is
        // destroyed while the fragment lives on.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // isRegistered guards against a second register, which EventBus rejects with an exception;
        // a subclass returning true needs at least one @Subscribe method or register throws.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 需要接收 EventBus 事件的页面返回 true
     */
    open fun useEventBus(): Boolean = false

    /**
     * 返回键交给 [onBack]，只在该页面显示时有效
     */
    fun handleOnBackPressed(onBack: () -> Unit) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
    }

    /**
     * 请求时显示加载框，失败时提示
     */
    fun useRequest(viewModel: BaseViewModel) {
        viewModel.loadStateLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is LoadState.Loading -> DialogUtils.showLoadingDialog(requireContext(), false)
                is LoadState.Succeed -> DialogUtils.dismissProgressDialog()
                is LoadState.Fail -> {
                    DialogUtils.dismissProgressDialog()
                    ToastUtils.showShortToast(it.msg)
                }
            }
        })
    }
}
