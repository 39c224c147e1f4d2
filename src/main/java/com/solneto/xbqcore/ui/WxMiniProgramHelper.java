/*
 * Connects the app to the WeChat open SDK and launches mini programs through it. registerWxApp
 * builds the shared wxApi, registers the app id and listens for the SDK refresh broadcast so the
 * id gets registered again. openMiniProgram sends its launch request through that same wxApi, so
 * registerWxApp must run first. unregisterWxReceiver removes the broadcast listener.
 */
package com.solneto.xbqcore.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxMiniProgramHelper {
    private IWXAPI wxApi;

    /**
     * Set by registerWxApp and null until then, which unregisterWxReceiver treats as nothing to
     * remove.
     */
    BroadcastReceiver refreshReceiver;

    public  void registerWxApp(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxApi.registerApp(appId);
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers again with the app id captured from the registerWxApp call.
                wxApi.registerApp(appId);
            }
        };
        context.registerReceiver(refreshReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public void unregisterWxReceiver(Context context) {
        if (refreshReceiver == null) {
            return;
        }
        context.unregisterReceiver(refreshReceiver);
    }

    public void openMiniProgram(String xcxOriginal, String xcxPath, int xcxType) {
        Log.d("lhp", "open mini program, xcx original ");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = xcxOriginal;
        // A null or empty path is left unset, so the request carries no page path.
        if(!TextUtils.isEmpty(xcxPath)){
            req.path = xcxPath;
        }
        req.miniprogramType = xcxType;// 可选打开 开发版，体验版和正式版
        wxApi.sendReq(req);
    }

}
