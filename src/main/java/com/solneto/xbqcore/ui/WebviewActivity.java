package com.solneto.xbqcore.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.EmptyViewModel;
import com.solneto.xbqcore.databinding.ActivityWebviewBinding;
import com.solneto.xbqcore.utils.AppUtils;
import com.solneto.xbqcore.utils.JsAppInfo;

import java.io.Serializable;

/**
 * Shows a page in a WebView with a title. The page, title and an optional Serializable value come
 * as the intent extras "title", "url" and "data", which launch puts in and initView reads back.
 * The two shortcuts open the bundled privacy-policy and user-agreement asset pages with no data. A
 * JsAppInfo object named "DuanZiObject" gives page scripts the app label, two manifest meta-data
 * values and the data extra.
 */
public class WebviewActivity extends BaseActivity<ActivityWebviewBinding, EmptyViewModel> {

    public String title;
    public String url;
    public Serializable data;

    /**
     * Opens a bundled asset page; data is null.
     */
    public static void openPrivacyPolicy(Context context) {
        launch(context, "隐私协议", "file:///android_asset/privacy_policy.html", null);
    }

    public static void openUserAgreement(Context context) {
        launch(context, "用户协议", "file:///android_asset/user_agreement.html", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // This is null when the launcher passed no data, as both asset shortcuts do.
        data = getIntent().getSerializableExtra("data");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
            getSupportActionBar().setTitle(title);
        }
        WebSettings settings = viewBinding.webView.getSettings();
        // The interface is added before loadUrl because a WebView exposes injected objects only to
        // pages loaded after the call.
        viewBinding.webView.addJavascriptInterface(new JsAppInfo(WebviewActivity.this, AppUtils.getAppLabel(), AppUtils.getMetaData("COMPANY_NAME"), AppUtils.getMetaData("CUSTOMER_SERVICE_QQ"), data), "DuanZiObject");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        // JavaScript must be on for the page to call the injected object.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        viewBinding.webView.loadUrl(url);
    }

    /**
     * Left empty because the EmptyViewModel has nothing to observe.
     */
    @Override
    protected void initObservers() {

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
     * Callers pass null as data when the page needs no extra object, as both asset shortcuts do.
     */
    public static void launch(Context context, String title, String url, Serializable data) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
