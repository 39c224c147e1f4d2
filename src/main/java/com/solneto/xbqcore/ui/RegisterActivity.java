/*
 * A registration screen in which the register button follows the agreement checkbox. On submit it
 * checks for a non-empty user name and password and for a matching confirmation, and only then
 * calls viewModel.register. Success shows a toast and finishes the screen, returning to whatever
 * started it with no result data; failure shows the server message. The tip text opens the bundled
 * user agreement, and the static start method launches the screen without extras.
 */
package com.solneto.xbqcore.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.databinding.ActivityRegisterBinding;
import com.solneto.xbqcore.net.ApiResponse;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> {
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("注册");
        }
        viewBinding.registerButton.setOnClickListener(v -> submitRegistration());
        viewBinding.tipText.setOnClickListener(v -> WebviewActivity.openUserAgreement(this));
        // Each toggle enables or disables the button, so once the box is unchecked no registration
        // can be sent.
        viewBinding.agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> viewBinding.registerButton.setEnabled(isChecked));
    }

    @Override
    protected void initObservers() {
        viewModel.registerResult.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                if (response.success()) {
                    showToast("注册成功");
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The fields are trimmed before checking, so whitespace-only input counts as empty, and an
     * empty confirmation never matches a non-empty password.
     */
    private void submitRegistration() {
        String userName = viewBinding.userNameEdit.getText().toString().trim();
        String password = viewBinding.passwordEdit.getText().toString().trim();
        String confirmPassword = viewBinding.confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            showToast("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("密码不能为空");
            return;
        }
        if (!password.equals(confirmPassword)) {
            showToast("两次密码不一致");
            return;
        }
        viewModel.register(userName, password);
    }
}
