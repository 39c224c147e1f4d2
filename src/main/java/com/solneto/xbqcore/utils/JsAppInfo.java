/*
 * Holds an app name, a company name, a kefuQq value and extra data, all fixed at construction.
 * Each is exposed through a getter marked @JavascriptInterface, so page scripts in a WebView can
 * read them. The Context passed to the constructor is not kept.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * 提供给js调用的App信息
 */
public class JsAppInfo {
    private String appName;
    private String companyName;
    private String kefuQq;
    private Object data;

    public JsAppInfo(Context context, String appName, String companyName, String kefuQq, Object data) {
        this.appName = appName;
        this.companyName = companyName;
        this.kefuQq = kefuQq;
        this.data = data;
    }

    /**
     * 应用名称
     */
    @JavascriptInterface
    public String getAppName() {
        return appName;
    }

    /**
     * 公司名称
     */
    @JavascriptInterface
    public String getCompanyName() {
        return companyName;
    }

    /**
     * 附加数据
     */
    @JavascriptInterface
    public Object getData() {
        return data;
    }

    /**
     * 客服QQ
     */
    @JavascriptInterface
    public String getKeFuQQ() {
        return kefuQq;
    }
}
