/*
 * Base activity that inflates layoutId through data binding in onCreate and can show a loading
 * dialog for a LoginViewModel's requests.
 */
package com.weltefen.fileviewer.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.solneto.xbqcore.net.common.LoadState
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.utils.DialogUtils

/**
 * 页面基类：按布局 id 绑定视图
 */
abstract class BaseActivity<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {

    /**
     * Set in onCreate; a subclass that touches it before super.onCreate throws, since it is
     * lateinit.
     */
    lateinit var viewBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in binding expressions refresh the views while the activity is alive.
        viewBinding.lifecycleOwner = this
    }

    /**
     * 登录请求的加载框；登录失败时仍继续启动，只是不带登录状态
     */
    fun observeLoginViewModel(viewModel: LoginViewModel) {
        viewModel.loadStateLiveData.observe(this, Observer {
            when (it) {
                is LoadState.Loading -> DialogUtils.showLoadingDialog(this, false)
                is LoadState.Succeed -> DialogUtils.dismissProgressDialog()
                is LoadState.Fail -> {
                    // Dismissed before the hook, so a subclass's onLoginFailed starts with no
                    // dialog showing.
                    DialogUtils.dismissProgressDialog()
                    onLoginFailed()
                }
            }
        })
    }

    // 登录失败后要继续的页面重写
    open fun onLoginFailed() {}
}
