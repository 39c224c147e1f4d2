/*
 * A login screen that checks for a non-empty trimmed user name and password, in that order, before
 * calling viewModel.login. On success it saves the returned LoginVO through AuthUtils and finishes
 * with RESULT_OK; on failure it shows the server message. Back presses are swallowed, so the
 * screen closes only after a successful login, and the register text opens RegisterActivity.
 */
package com.solneto.xbqcore.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.databinding.ActivityLoginBinding;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.utils.AuthUtils;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * The empty body does not call super, so the back key does nothing and the user cannot leave
     * without logging in.
     */
    @Override
    public void onBackPressed() {
        //禁止返回
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("登录");
        }
        viewBinding.loginText.setOnClickListener(v -> submitLogin());
        viewBinding.registerText.setOnClickListener(v -> openRegister());
    }

    @Override
    protected void initObservers() {
        viewModel.loginLiveData.observe(this, new Observer<DataResponse<LoginVO>>() {
            @Override
            public void onChanged(DataResponse<LoginVO> response) {
                if (response.success()) {
                    // The record is saved before finish, so the caller can read the stored login
                    // as soon as it receives RESULT_OK.
                    AuthUtils.saveLoginVO(response.getData());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    private void submitLogin() {
        String userName = viewBinding.userNameEdit.getText().toString().trim();
        String password = viewBinding.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        viewModel.login(userName, password);
    }

    private void openRegister() {
        RegisterActivity.start(this);
    }
}
