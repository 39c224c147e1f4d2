/*
 * Retrofit declaration of the user-side photo repair calls: creating a free repair order,
 * uploading a photo, and listing repair orders.
 */
package com.solneto.xbqcore.net.photorepair;

import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.BaseDto;
import com.solneto.xbqcore.net.DataResponse;
import com.solneto.xbqcore.net.photorepair.dto.NewFreeOrderDto;
import com.solneto.xbqcore.net.photorepair.dto.UploadPhotoDto;
import com.solneto.xbqcore.net.photorepair.vo.RepairOrderVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PhotoRepairService {
    /**
     * The created order comes back as a RepairOrderVO inside a DataResponse.
     */
    @POST("/xbq/api/photorepair/new_free_order")
    DataResponse<RepairOrderVO> newFreeOrder(@Body NewFreeOrderDto dto);

    @POST("/xbq/api/photorepair/upload_photo")
    ApiResponse uploadPhoto(@Body UploadPhotoDto dto);

    /**
     * Takes only a BaseDto and returns a plain List, not a PagedList as the manage service does.
     */
    @POST("/xbq/api/photorepair/repair_orders")
    DataResponse<List<RepairOrderVO>> repairOrders(@Body BaseDto dto);
}
