/*
 * Request body pairing an order number with a result photo string, plus the token.
 */
package com.solneto.xbqcore.net.photorepair.dto;

import com.solneto.xbqcore.net.BaseDto;

public class ProcessRepairOrderDto extends BaseDto {
    private String orderNo;
    private String resultPhoto;
}
