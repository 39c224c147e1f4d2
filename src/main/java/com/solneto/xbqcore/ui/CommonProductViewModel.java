/*
 * Runs the purchase screen's network calls on the network executor and reports each result through
 * its own LiveData with postValue, since the work happens off the main thread. Products, order
 * creation and polling results are posted here. payResultLiveData is posted by the activity after
 * Alipay returns. Polling reads and clears an AtomicBoolean owned by the caller, so either side
 * can end the loop.
 */
package com.solneto.xbqcore.ui;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.dto.ProductListDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;
import com.solneto.xbqcore.utils.AuthUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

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
   * Posts the response whether or not it succeeded; the observer checks success.
   */
  public void loadProducts(FeatureEnum feature) {
    AppExecutors.runNetworkIO(() -> {
      DataResponse<List<ProductVO>> resp = HttpUtils.getService(CommonApiService.class).productList(new ProductListDto(feature));
      productListLiveData.postValue(resp);
    });
  }

  public void createOrder(PayTypeEnum payType, ConfirmOrderDto dto) {
    AppExecutors.runNetworkIO(() -> {
      DataResponse<ConfirmOrderVO> resp = HttpUtils.getService(CommonApiService.class).confirmOrder(dto);
      orderLiveData.postValue(resp);
    });
  }

  /**
   * Polls on the network thread while {@code polling} holds. It waits 3 seconds between PENDING replies.
   * PAID, REFUNDED, CLOSED and a failed response end the loop and post the outcome to
   * actionResultLiveData.
   */
  public void pollOrderStatus(String orderNo, AtomicBoolean polling) {
    // The service is fetched once on the calling thread and reused for every request in the loop.
    CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
    AppExecutors.runNetworkIO(() -> {

      while (polling.get()) {
        // One status request per pass. While the order is PENDING, checks run about every 3
        // seconds plus the request time.
        DataResponse<OrderVO> response = apiService.orderStatus(new OrderStatusDto(orderNo));
        if (response.success()) {
          OrderVO order = response.getData();
          switch (order.getPayStatus()) {
            case PENDING -> {
              try {
                // An interrupt is only logged; the loop goes on to the next request while the flag
                // holds.
                Thread.sleep(3000);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            }
            case PAID -> {
              // The flag is cleared first, so the loop ends after this case whatever the feature
              // request returns.
              polling.set(false);//订单已支付,退出轮询
              //获取最新功能列表
              DataResponse<List<UserFeatureVO>> featureResponse = apiService.userFeatures(new BaseDto());
              if (featureResponse.success()) {
                LoginVO loginVO = AuthUtils.getLoginVO();
                loginVO.setUserFeatures(featureResponse.getData());
                AuthUtils.saveLoginVO(loginVO);
                actionResultLiveData.postValue(ApiResponse.ok());
              } else {
                Log.d("ProductPay", "获取功能出错");
                actionResultLiveData.postValue(ApiResponse.fail("支付成功,获取信息出错,请重启软件"));
              }
            }
            case REFUNDED -> {
              polling.set(false);//订单已退款,退出轮询
              actionResultLiveData.postValue(ApiResponse.fail("已退款"));
            }

            case CLOSED -> {
              polling.set(false);//订单已关闭,退出轮询
              actionResultLiveData.postValue(ApiResponse.fail("交易已关闭"));
            }
          }
        } else {
          // A failed status request ends polling at once, and the failed response itself is posted
          // so the activity shows its message.
          polling.set(false);
          actionResultLiveData.postValue(response);
        }
      }
    });
  }
}
