/*
 * Receives WeChat SDK callbacks for payment. Both onCreate and onNewIntent hand the incoming
 * intent to an IWXAPI, which calls back onReq or onResp. A pay response is turned into a
 * PayResultEventBus event carrying the success flag, the order number from extData and a message,
 * which is posted on the default EventBus before the activity finishes.
 */
package com.weltefen.xbqdemo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solneto.xbqcore.net.eventbus.PayResultEventBus;
import com.solneto.xbqcore.utils.AuthUtils;
import com.solneto.xbqcore.utils.FilePaths;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付相关回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, AuthUtils.getConfig(FilePaths.wxAppIdKey, ""));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "onPayReq, errCode = " + baseReq.getType());

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode + resp.errStr + resp.openId + "transaction=" + resp.transaction);

        // Only pay responses are acted on. Other response types are only logged above, and the
        // activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = resp.errCode;
            if(errCode == BaseResp.ErrCode.ERR_OK) { //支付成功
                // The cast to PayResp relies on the pay-type check above. Success sets no message,
                // while the two other branches set a cancel or failure message.
                EventBus.getDefault().post(new PayResultEventBus().setSucceed(true).setOrderNo(((PayResp) resp).extData));
                finish();
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) { //用户主动放弃支付
                EventBus.getDefault().post(new PayResultEventBus().setSucceed(false).setOrderNo(((PayResp) resp).extData).setMsg("已取消"));
                finish();
            } else {  //支付失败
                EventBus.getDefault().post(new PayResultEventBus().setSucceed(false).setOrderNo(((PayResp) resp).extData).setMsg("支付失败"));
                finish();
            }
        }
    }


}
