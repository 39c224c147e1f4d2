/*
 * Lets the user pick a product for the feature named in the launching intent, enter a phone
 * number, and pay either with Alipay in the app or through a WeChat mini program. initView reads
 * the intent extras, asks the view model for products and wires the buttons. The observers then
 * run in sequence: the product list fills the adapter, a created order starts Alipay on a network
 * thread, the Alipay result either shows an error or starts order polling, and the polling outcome
 * closes the screen with RESULT_OK or shows its message. The polling flag is shared with the view
 * model so onDestroy can stop its loop.
 */
package com.solneto.xbqcore.ui;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.solneto.xbqcore.R;
import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseActivity;
import com.solneto.xbqcore.base.CheckableBean;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.solneto.xbqcore.databinding.ActivityCommonProductBinding;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.utils.AuthUtils;
import com.solneto.xbqcore.utils.AppUtils;
import com.solneto.xbqcore.utils.FluentList;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CommonProductActivity extends BaseActivity<ActivityCommonProductBinding, CommonProductViewModel> {


    public String title;
    public String feature;//FeatureEnum枚举常量名
    public String buyDesc;

    CommonProductAdapter productAdapter;
    WxMiniProgramHelper miniProgramHelper = new WxMiniProgramHelper();

    /**
     * Assigned when order creation succeeds and read by the pay-result observer for the order
     * number; Alipay is only started after this assignment, so it is set by the time a result
     * arrives.
     */
    ConfirmOrderVO confirmOrder;

    /**
     * Changed only by selectPayType; submitOrder branches on it, and it is also sent in the order
     * DTO.
     */
    PayTypeEnum selectedPayType = PayTypeEnum.ALIPAY_APP;

    /**
     * Shared with the view model's polling loop, which runs while this is true. pollOrderStatus
     * sets it to true before each poll, and onDestroy clears it so the background loop ends after
     * its current request or sleep.
     */
    AtomicBoolean polling = new AtomicBoolean(true);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_product;
    }

    @Override
    protected void initObservers() {
        viewModel.productListLiveData.observe(this, new Observer<DataResponse<List<ProductVO>>>() {
            @Override
            public void onChanged(DataResponse<List<ProductVO>> response) {
                if (response.success()) {
                    // Wraps each product in a CheckableBean and pre-checks the first, so the user
                    // can pay without tapping a product. An empty list leaves nothing checked, and
                    // submitOrder then asks the user to choose.
                    List<CheckableBean<ProductVO>> checkableBeans = FluentList.of(response.getData())
                            .<CheckableBean<ProductVO>>map(vo -> new CheckableBean<>(vo)).toList();
                    if (checkableBeans.size() > 0) {
                        checkableBeans.get(0).setChecked(true);
                    }
                    productAdapter.setList(checkableBeans);
                } else {
                    showToast(response.getMessage());
                }
            }

        });

        viewModel.orderLiveData.observe(this, new Observer<DataResponse<ConfirmOrderVO>>() {
            @Override
            public void onChanged(DataResponse<ConfirmOrderVO> response) {
                if (response.success()) {
                    confirmOrder = response.getData();
                    // payV2 blocks until the Alipay flow returns, so it runs on the network
                    // executor and hands its result map back through payResultLiveData with
                    // postValue.
                    AppExecutors.runNetworkIO(() -> {
                        PayTask alipay = new PayTask(CommonProductActivity.this);
                        Map<String, String> result = alipay.payV2(confirmOrder.getPaymentData(), true);
                        viewModel.payResultLiveData.postValue(result);
                    });
                } else {
                    showToast(response.getMessage());
                }
            }
        });

        viewModel.payResultLiveData.observe(this, result -> {
            PayResult payResult = new PayResult(result);
            payResult.parse();
            String resultStatus = payResult.getResultStatus();
            // Each listed status only shows a toast. Any other status, including a null one, goes
            // to polling, where the server's order status decides the outcome.
            if (TextUtils.equals(resultStatus, "4000")) {
                showToast("订单支付失败");
            } else if (TextUtils.equals(resultStatus, "5000")) {
                showToast("重复请求");
            } else if (TextUtils.equals(resultStatus, "6001")) {
                showToast("用户取消");
            } else if (TextUtils.equals(resultStatus, "6002")) {
                showToast("网络错误");
            } else if (TextUtils.equals(resultStatus, "其它")) {
                showToast("其它支付错误");
            } else {
                pollOrderStatus(confirmOrder.getOrderNo());
            }
        });

        viewModel.actionResultLiveData.observe(this, result -> {
            // Fires once when polling ends and dismisses the dialog opened in pollOrderStatus; on
            // success the caller receives RESULT_OK.
            hideLoading();
            if (result.success()) {
                setResult(RESULT_OK);
                finish();
            } else {
                showToast(result.getMessage());
            }
        });
    }


    @Override
    protected void initView() {
        // Registers with the WeChat app id from config so the mini program can be opened later;
        // onDestroy unregisters it.
        miniProgramHelper.registerWxApp(this, AuthUtils.getConfig("wxappId", ""));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        title = getIntent().getStringExtra("title");
        feature = getIntent().getStringExtra("feature");
        buyDesc = getIntent().getStringExtra("buyDesc");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        FeatureEnum featureEnum = FeatureEnum.valueOf(feature);
        if (featureEnum == null) {
            showToast("feature不存在");
            finish();
            return;
        }

        // The fallback title is built from the feature description, and only the toolbar gets it;
        // the action bar was already given the raw extra.
        if (TextUtils.isEmpty(title)) {
            title = "购买" + featureEnum.getDesc();
        }
        viewBinding.toolbar.setTitle(title);
        viewBinding.toolbar.setNavigationIcon(R.drawable.back_arrow);
        viewBinding.toolbar.setNavigationOnClickListener((view) -> {
            finish();
        });

        viewBinding.buyDescText.setText(buyDesc);
        // A null or empty description hides the whole block, not just the text.
        if (TextUtils.isEmpty(buyDesc)) {//隐藏
            viewBinding.buyDescLayout.setVisibility(View.GONE);
        }

        productAdapter = new CommonProductAdapter();

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(productAdapter);

        viewModel.loadProducts(featureEnum);

        viewBinding.alipayLayout.setOnClickListener(v -> selectPayType(PayTypeEnum.ALIPAY_APP));
        viewBinding.wxPayLayout.setOnClickListener(v -> selectPayType(PayTypeEnum.WXPAY_APP));
        viewBinding.payButton.setOnClickListener(v -> submitOrder());

        refreshPayOptions();
    }

    /**
     * Both options start hidden. Alipay shows unless config disables it. WeChat shows only when
     * its app id is configured and either Alipay is disabled, or WeChat is installed and Alipay is
     * not. Example: with Alipay enabled and both apps installed, only Alipay is shown; with Alipay
     * disabled and an app id set, only WeChat is shown.
     */
    private void refreshPayOptions() {
        viewBinding.alipayLayout.setVisibility(View.GONE);
        viewBinding.wxPayLayout.setVisibility(View.GONE);
        boolean alipayOpen = !AuthUtils.getConfigBoolean(SysConfigEnum.DISABLE_ALIPAY);
        boolean wechatOpen = !TextUtils.isEmpty(AuthUtils.getConfig(SysConfigEnum.WX_APPID));
        if (alipayOpen) {
            viewBinding.alipayLayout.setVisibility(View.VISIBLE);
        }
        if (wechatOpen && (!alipayOpen || (isWechatInstalled() && !isAlipayInstalled()))) {
            viewBinding.wxPayLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Without clearing the flag, the view model would keep polling the server after the screen
        // is gone.
        polling.set(false);
        miniProgramHelper.unregisterWxReceiver(CommonProductActivity.this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the phone number and then the checked product, stopping with a toast at the first one
     * missing. The Alipay path sends the DTO to the server. The WeChat path switches the pay type
     * to MIAODAO_WXPAY and hands the DTO and token to a mini program page as a query string, so
     * this screen makes no server call for that path.
     */
    private void submitOrder() {
        String phoneNo = viewBinding.contactPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNo)) {
            showToast("请填写手机号码");
            return;
        }

        CheckableBean<ProductVO> selectedItem = FluentList.of(productAdapter.getData()).findFirst(item -> item.isChecked());
        if (selectedItem == null) {
            showToast("请选择商品");
            return;
        }

        ConfirmOrderDto dto = new ConfirmOrderDto(selectedItem.getData().getSku(), selectedPayType,
                phoneNo, describeInstalledApps(), BigDecimal.ZERO, "");
        switch (selectedPayType) {
            case ALIPAY_APP -> {
                placeOrder(dto);
            }
            case WXPAY_APP -> {
                dto.payType = PayTypeEnum.MIAODAO_WXPAY;
                miniProgramHelper.openMiniProgram("YOUR_MINI_PROGRAM_ID",
                        "pages/pay/pay?" + buildQueryString(dto), 2);
            }
        }
    }

    /**
     * 判断客户端是否安装了支付宝和微信
     *
     * @return 安装状态描述字符串
     */
    private String describeInstalledApps() {
        // Yields one of four strings, for example "有支付宝；无微信。" when only Alipay is installed.
        StringBuffer sb = new StringBuffer();
        if (isAlipayInstalled()) {
            sb.append("有支付宝；");
        } else {
            sb.append("无支付宝；");
        }
        if (isWechatInstalled()) {
            sb.append("有微信。");
        } else {
            sb.append("无微信。");
        }
        return sb.toString();
    }

    private boolean isAlipayInstalled() {
        return AppUtils.isPackageInstalled("com.eg.android.AlipayGphone");
    }

    private boolean isWechatInstalled() {
        return AppUtils.isPackageInstalled("com.tencent.mm");
    }

    //将对象的所有字段值拼接成query字符串
    private String buildQueryString(ConfirmOrderDto dto) {
        // getFields returns only public fields, inherited ones included, in no guaranteed order.
        // So only public DTO fields reach the query, and they follow the token, which is always
        // put first.
        Field[] fields = dto.getClass().getFields();
        List<String> kvs = new ArrayList<>();
        try {
            //追加token
            String token = AuthUtils.getToken();
            kvs.add("token=" + URLEncoder.encode(token, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        for (Field field : fields) {
            try {
                // Values are URL-encoded as UTF-8, so Chinese text becomes percent escapes and
                // spaces become "+". An access or encoding error drops only that one field.
                String value = field.get(dto).toString();
                kvs.add(field.getName() + "=" + URLEncoder.encode(value, "utf-8"));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String queryStr = FluentList.of(kvs).join("&");
        return queryStr;
    }

    /**
     * Only ALIPAY_APP and WXPAY_APP swap the checkbox icons; any other type changes the stored
     * selection but leaves the icons as they were.
     */
    private void selectPayType(PayTypeEnum type) {
        selectedPayType = type;
        if (type == PayTypeEnum.WXPAY_APP) {
            viewBinding.alipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
            viewBinding.wxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));

        } else if (type == PayTypeEnum.ALIPAY_APP) {
            viewBinding.alipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));
            viewBinding.wxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
        }
    }

    /**
     * Shows a dialog the user cannot cancel, then has the view model poll the order.
     */
    private void pollOrderStatus(String orderNo) {
        // A finished poll leaves the flag false, so without this reset the new loop would exit at
        // once.
        polling.set(true);//重置轮询状态
        showLoading("温馨提示", "正在同步支付数据,请稍后...", false);
        viewModel.pollOrderStatus(orderNo, polling);
    }

    private void placeOrder(ConfirmOrderDto dto) {
        viewModel.createOrder(selectedPayType, dto);
    }
}
