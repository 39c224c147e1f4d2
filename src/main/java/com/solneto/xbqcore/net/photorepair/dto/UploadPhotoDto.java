/*
 * Request body carrying an order number and a photo string for upload.
 */
package com.solneto.xbqcore.net.photorepair.dto;

import com.solneto.xbqcore.net.BaseDto;

public class UploadPhotoDto extends BaseDto {
    private String orderNo;
    private String photo;
}
