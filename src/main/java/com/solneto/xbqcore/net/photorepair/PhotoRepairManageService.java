/*
 * Retrofit declaration of two POST endpoints for handling repair orders: one fetches a paged list
 * of orders not yet processed, the other submits the processing of a single order.
 */
package com.solneto.xbqcore.net.photorepair;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.PagedList;
import com.solneto.xbqcore.net.photorepair.dto.NotProcessOrdersDto;
import com.solneto.xbqcore.net.photorepair.dto.ProcessRepairOrderDto;
import com.solneto.xbqcore.net.photorepair.vo.RepairOrderVO;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 照片修复 管理 api
 */
public interface PhotoRepairManageService {
    // 未处理订单
    @POST("/xbq/api/photorepairmanage/not_process_orders")
    DataResponse<PagedList<RepairOrderVO>> notProcessOrders(@Body NotProcessOrdersDto dto);

    /**
     * Replies with a plain ApiResponse, carrying no order data.
     */
    @POST("/xbq/api/photorepairmanage/process_repair_order")
    ApiResponse processRepairOrder(@Body ProcessRepairOrderDto dto);

}
