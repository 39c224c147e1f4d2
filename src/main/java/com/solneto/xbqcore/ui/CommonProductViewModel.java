package com.solneto.xbqcore.ui;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.ProductListDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;

import java.util.List;
import java.util.Map;

/**
 * Each call runs on the AppExecutors network thread and posts its response with postValue, so it
 * can be observed from the activity on the main thread.
 */
public class CommonProductViewModel extends BaseViewModel {

  /**
   * 加载产品列表结果
   */
  public final MutableLiveData<DataResponse<List<ProductVO>>> productListLiveData = new MutableLiveData<>();

  /**
   * 创建订单结果
   */
  public final MutableLiveData<DataResponse<ConfirmOrderVO>> orderLiveData = new MutableLiveData<>();

  /**
   * 支付的结果
   */
  public final MutableLiveData<Map<String, String>> payResultLiveData = new MutableLiveData<>();

  /**
   * 订单状态轮询的最终结果
   */
  public final MutableLiveData<ApiResponse> actionResultLiveData = new MutableLiveData<>();

  /**
   * The response is posted whether or not it succeeded. The observer checks success() and shows
   * the message on failure.
   */
  public void loadProducts(FeatureEnum feature) {
    AppExecutors.runNetworkIO(() -> {
      DataResponse<List<ProductVO>> resp = HttpUtils.getService(CommonApiService.class).productList(new ProductListDto(feature));
      productListLiveData.postValue(resp);
    });
  }

  /**
   * The server's confirm-order reply is posted as is. On success it carries the Alipay payment
   * data used by the activity.
   */
  public void createOrder(PayTypeEnum payType, ConfirmOrderDto dto) {
    AppExecutors.runNetworkIO(() -> {
      DataResponse<ConfirmOrderVO> resp = HttpUtils.getService(CommonApiService.class).confirmOrder(dto);
      orderLiveData.postValue(resp);
    });
  }
}
