/*
 * Shows a list of gold-coin products, lets the user pick one and a payment method, pays through
 * the Alipay SDK, and then polls the server until the order settles. Control moves through
 * LiveData. initView calls loadProducts, and productsResult fills the adapter. The pay button
 * calls createOrder, and orderResult runs PayTask on a network thread and posts the raw result to
 * payResult. Its observer either shows a toast or starts pollOrderStatus, whose background loop
 * posts to statusResult, and that closes the screen. The polling flag is shared between that loop
 * and onDestroy, and confirmedOrder carries the order from the orderResult step to the payResult
 * step.
 */
package com.solneto.xbqcore.ui;

import android.text.TextUtils;
import android.util.Log;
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
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.databinding.ActivityGoldCoinBinding;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.utils.AuthUtils;
import com.solneto.xbqcore.utils.FluentList;
import com.solneto.xbqcore.utils.AppUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class GoldCoinActivity extends BaseActivity<ActivityGoldCoinBinding, GoldCoinViewModel> {

    /**
     * Holds the CheckableBean rows; submitOrder takes the first checked one from it.
     */
    GoldCoinAdapter adapter;
    /**
     * Read from the "title" intent extra and shown in the action bar.
     */
    public String title;
    /**
     * Read from the "buyDesc" intent extra; when it is null or empty its whole layout is hidden.
     */
    public String buyDesc;
    /**
     * Set by the orderResult observer before the pay task is started, so the payResult observer
     * can read its order number when it starts polling.
     */
    ConfirmOrderVO confirmedOrder;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    WxMiniProgramHelper miniProgramHelper = new WxMiniProgramHelper();

    /**
     * Changed only by selectPayType; submitOrder reads it to choose the payment branch.
     */
    PayTypeEnum payType = PayTypeEnum.ALIPAY_APP;
    /**
     * Loop condition of the polling thread; cleared by every terminal status and by onDestroy, and
     * reset to true at the start of each poll.
     */
    AtomicBoolean polling = new AtomicBoolean(true);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_coin;
    }

    @Override
    protected void initView() {
        // Uses the "wxappId" config value, or an empty string when it is missing; onDestroy undoes
        // this registration.
        miniProgramHelper.registerWxApp(this, AuthUtils.getConfig("wxappId", ""));
        // Pans the window rather than resizing it, so the focused field, such as the phone number,
        // stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        title = getIntent().getStringExtra("title");
        buyDesc = getIntent().getStringExtra("buyDesc");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        viewBinding.buyDescText.setText(buyDesc);
        // The text is set first and the block is then hidden, so a null or empty description
        // leaves no blank row.
        if (TextUtils.isEmpty(buyDesc)) {
            viewBinding.buyDescLayout.setVisibility(View.GONE);
        }
        adapter = new GoldCoinAdapter();
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(adapter);
        // Loads asynchronously; the result arrives through the productsResult observer, and
        // LiveData keeps the latest value for an observer registered later.
        viewModel.loadProducts();
        viewBinding.alipayLayout.setOnClickListener(v -> selectPayType(PayTypeEnum.ALIPAY_APP));
        viewBinding.wxPayLayout.setOnClickListener(v -> selectPayType(PayTypeEnum.WXPAY_APP));
        viewBinding.payButton.setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void initObservers() {
        viewModel.productsResult.observe(this, new Observer<DataResponse<List<ProductVO>>>() {
            @Override
            public void onChanged(DataResponse<List<ProductVO>> response) {
                if (response.success()) {
                    // Each product is wrapped in a CheckableBean, and the first one is pre-checked
                    // so that submitOrder finds a selection without a tap; with an empty list
                    // nothing is checked.
                    List<CheckableBean<ProductVO>> list = FluentList.of(response.getData()).map(input -> new CheckableBean<>(input)).toList();
                    if (list.size() > 0) {
                        list.get(0).setChecked(true);
                    }
                    adapter.setList(list);
                } else {
                    showToast(response.getMessage());
                }
            }
        });
        viewModel.orderResult.observe(this, new Observer<DataResponse<ConfirmOrderVO>>() {
            @Override
            public void onChanged(DataResponse<ConfirmOrderVO> response) {
                if (response.success()) {
                    confirmedOrder = response.getData();
                    // payV2 blocks until the Alipay flow ends, so it runs off the main thread, and
                    // postValue hands the result map back to the main-thread observer.
                    AppExecutors.runNetworkIO(() -> {
                        PayTask alipay = new PayTask(GoldCoinActivity.this);
                        Map<String, String> result = alipay.payV2(confirmedOrder.getPaymentData(), true);
                        viewModel.payResult.postValue(result);
                    });
                } else {
                    showToast(response.getMessage());
                }
            }
        });
        viewModel.payResult.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> result) {
                // Each listed status shows a toast and ends the flow. Any other status, including
                // null, starts polling; for example, "6001" only shows the cancel toast and never
                // queries the order.
                PayResult payResult = new PayResult(result);
                payResult.parse();
                String resultStatus = payResult.getResultStatus();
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
                    pollOrderStatus(confirmedOrder.getOrderNo());
                }
            }
        });
        // Hides the dialog opened by pollOrderStatus. On success the caller receives RESULT_OK,
        // because the new coin balance has already been saved.
        viewModel.statusResult.observe(this, response -> {
            hideLoading();
            if (response.success()) {
                setResult(RESULT_OK);
                finish();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the polling thread at its next loop check, which comes after its current request
        // or three-second sleep, so it does not keep querying after the screen is gone.
        polling.set(false);
        miniProgramHelper.unregisterWxReceiver(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // The action-bar up arrow behaves like the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitOrder() {
        // The phone number is trimmed, so input made only of whitespace counts as empty and is
        // rejected.
        String phone = viewBinding.contactPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号码");
            return;
        }
        // This is null when the product list is empty or nothing is checked; the adapter keeps at
        // most one row checked.
        CheckableBean<ProductVO> selected = FluentList.of(adapter.getData()).findFirst(input -> input.isChecked());
        if (selected == null) {
            showToast("请选择商品");
            return;
        }
        // Besides the sku, pay type and phone, the request carries the installed-app note,
        // BigDecimal.ZERO and an empty string.
        ConfirmOrderDto dto = new ConfirmOrderDto(selected.getData().getSku(), payType, phone, describeInstalledPayApps(), BigDecimal.ZERO, "");
        // A request is sent only for ALIPAY_APP; any other pay type reaches the default branch and
        // nothing further happens.
        switch (payType) {
            case ALIPAY_APP:
                requestPayment(dto);
                break;
            default:
                break;
        }
    }

    /**
     * Appends one fixed phrase for the Alipay package and then one for the WeChat package, always
     * in that order; with both installed the result is "有支付宝；有微信。".
     */
    private String describeInstalledPayApps() {
        StringBuffer sb = new StringBuffer();
        boolean alipayInstalled = AppUtils.isPackageInstalled("com.eg.android.AlipayGphone");
        if (alipayInstalled) {
            sb.append("有支付宝；");
        } else {
            sb.append("无支付宝；");
        }
        boolean wxappInstalled = AppUtils.isPackageInstalled("com.tencent.mm");
        if (wxappInstalled) {
            sb.append("有微信。");
        } else {
            sb.append("无微信。");
        }
        return sb.toString();
    }

    /**
     * Stores the choice and swaps the two checkbox images; a pay type other than these two changes
     * only the field.
     */
    private void selectPayType(PayTypeEnum payType) {
        this.payType = payType;
        if (payType == PayTypeEnum.WXPAY_APP) {
            viewBinding.alipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
            viewBinding.wxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));
        } else if (payType == PayTypeEnum.ALIPAY_APP) {
            viewBinding.alipayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checked));
            viewBinding.wxPayCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_unchecked));
        }
    }

    /**
     * The reply comes back through the orderResult observer, which starts the Alipay task.
     */
    private void requestPayment(ConfirmOrderDto dto) {
        viewModel.createOrder(payType, dto);
    }

    /**
     * On a network thread, it queries the order status in a loop. PENDING sleeps for three seconds
     * and queries again. PAID refreshes the saved coin balance and posts a success. REFUNDED and
     * CLOSED post failures, and a failed query posts its own response. Each terminal branch clears
     * the flag, so the loop ends after that pass.
     */
    private void pollOrderStatus(String orderNo) {
        // A previous poll leaves the flag false, so without this reset a second payment in the
        // same screen would never be queried.
        polling.set(true);//重置轮询状态
        showLoading("温馨提示", "正在同步支付数据,请稍后...", false);
        CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
        AppExecutors.runNetworkIO(() -> {
            // Query the order until it leaves the pending state
            while (polling.get()) {
                DataResponse<OrderVO> response = apiService.orderStatus(new OrderStatusDto(orderNo));
                if (response.success()) {
                    switch (response.getData().getPayStatus()) {
                        case PENDING:
                            try {
                                // Waits 3000 ms between queries; an interrupt is only printed, and
                                // the loop goes on.
                                Thread.sleep(3000l);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            continue;
                        case PAID: {
                            // The flag is cleared first, so the loop ends whether or not the
                            // balance request succeeds.
                            polling.set(false);
                            DataResponse<Integer> userGoldResp = apiService.userGoldCoin(new BaseDto());
                            if (userGoldResp.success()) {
                                // Writes the new balance into the saved login record, so later
                                // readers of AuthUtils see the updated coin count.
                                LoginVO loginVO = AuthUtils.getLoginVO();
                                loginVO.setGoldCoin(userGoldResp.getData());
                                AuthUtils.saveLoginVO(loginVO);
                                viewModel.statusResult.postValue(ApiResponse.ok());
                            } else {
                                Log.d("jdoe", "获取金币出错");
                                viewModel.statusResult.postValue(ApiResponse.fail("支付成功,获取信息出错,请重启软件"));
                            }
                        }
                        break;
                        case REFUNDED: {
                            polling.set(false);
                            viewModel.statusResult.postValue(ApiResponse.fail("已退款"));
                        }
                        break;
                        case CLOSED: {
                            polling.set(false);
                            viewModel.statusResult.postValue(ApiResponse.fail("交易已关闭"));
                        }
                        break;
                    }
                } else {
                    polling.set(false);
                    // The failed response is forwarded unchanged, so its own message appears in
                    // the toast.
                    viewModel.statusResult.postValue(response);
                }
            }
        });
    }
}
