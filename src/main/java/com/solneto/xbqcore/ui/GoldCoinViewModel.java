/*
 * Runs the product-list and order-confirmation requests on the AppExecutors network thread and
 * publishes each response with postValue, because setValue is only allowed on the main thread.
 * GoldCoinActivity observes all four LiveData fields, but only the first two are filled here;
 * payResult and statusResult are posted by the activity's own background work.
 */
package com.solneto.xbqcore.ui;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;

import java.util.List;
import java.util.Map;

public class GoldCoinViewModel extends BaseViewModel {
    public final MutableLiveData<DataResponse<List<ProductVO>>> productsResult = new MutableLiveData<>();
    public final MutableLiveData<DataResponse<ConfirmOrderVO>> orderResult = new MutableLiveData<>();
    /**
     * Posted by GoldCoinActivity with the raw Alipay result map.
     */
    public final MutableLiveData<Map<String, String>> payResult = new MutableLiveData<>();
    /**
     * Posted by the activity's order-status polling loop.
     */
    public final MutableLiveData<ApiResponse> statusResult = new MutableLiveData<>();

    public void loadProducts() {
        AppExecutors.runNetworkIO(() -> {
            CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
            DataResponse<List<ProductVO>> response = apiService.listGoldCoin(new BaseDto());
            productsResult.postValue(response);
        });
    }

    /**
     * The dto is sent to confirmOrder as it is, and its response goes to orderResult.
     */
    public void createOrder(PayTypeEnum payType, ConfirmOrderDto dto) {
        AppExecutors.runNetworkIO(() -> {
            CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
            DataResponse<ConfirmOrderVO> response = apiService.confirmOrder(dto);
            orderResult.postValue(response);
        });
    }
}
