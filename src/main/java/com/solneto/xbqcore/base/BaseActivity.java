/*
 * Subclasses supply the layout id and two hooks. Both hooks run after viewBinding and viewModel
 * are assigned, so neither field is null there. The toast and loading helpers are plain wrappers
 * that any subclass can call.
 */
package com.solneto.xbqcore.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.solneto.xbqcore.utils.DialogUtils;

import java.lang.reflect.ParameterizedType;

/**
 * 页面基类：绑定布局，按第二个类型参数创建 ViewModel，然后 initView、initObservers
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected B viewBinding;
    protected VM viewModel;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initObservers();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Without an owner, LiveData used in layout expressions would not update the views.
        viewBinding.setLifecycleOwner(this);
        // Requires the runtime class to extend BaseActivity directly with concrete type arguments;
        // for example, LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel>
        // yields LoginViewModel at index 1.
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // Scoped to this activity, so the same instance survives configuration changes.
        viewModel = new ViewModelProvider(this).get(viewModelClass);
        initView();
        initObservers();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String title, String message, boolean cancelable) {
        DialogUtils.showProgressDialog(this, title, message, cancelable);
    }

    public void hideLoading() {
        DialogUtils.dismissProgressDialog();
    }
}
