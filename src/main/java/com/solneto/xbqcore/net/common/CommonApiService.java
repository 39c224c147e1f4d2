/*
 * Retrofit interface for account, product, order, feature and gold-coin calls. Each method posts a
 * JSON body and returns ApiResponse or DataResponse directly. HttpUtils' adapter therefore runs
 * each call on the calling thread and turns network or HTTP errors into a failed response instead
 * of throwing.
 */
package com.solneto.xbqcore.net.common;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto;
import com.solneto.xbqcore.net.common.dto.OrderStatusDto;
import com.solneto.xbqcore.net.common.dto.ProductListDto;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;
import com.solneto.xbqcore.net.common.vo.ConfirmOrderVO;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.OrderVO;
import com.solneto.xbqcore.net.common.vo.ProductVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 通用接口：账号、商品、订单。同步调用，须在网络线程上执行
 */
public interface CommonApiService {
    /**
     * Same credentials body as register and registerLogin.
     */
    @POST("/xbq/api/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto dto);

    /**
     * The Kotlin interface also exposes this endpoint as a suspend call.
     */
    @POST("/xbq/api/user/register_login")
    DataResponse<LoginVO> registerLogin(@Body RegisterUserDto dto);

    @POST("/xbq/api/user/register")
    ApiResponse register(@Body RegisterUserDto dto);

    @POST("/xbq/api/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto dto);

    /**
     * The body carries only the inherited token.
     */
    @POST("/xbq/api/product/gold_coin_list")
    DataResponse<List<ProductVO>> listGoldCoin(@Body BaseDto dto);

    /**
     * Returns the order number used later by orderStatus, plus payment data.
     */
    @POST("/xbq/api/order/confirm")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto dto);

    @POST("/xbq/api/order/status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto dto);

    /**
     * Token-only body; the response lists the features the user owns.
     */
    @POST("/xbq/api/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto dto);

    /**
     * Token-only body; the payload is an Integer balance.
     */
    @POST("/xbq/api/user/gold_coin")
    DataResponse<Integer> userGoldCoin(@Body BaseDto dto);
}
