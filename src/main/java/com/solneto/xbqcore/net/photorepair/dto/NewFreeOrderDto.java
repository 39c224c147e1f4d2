/*
 * Request body holding a description string plus the inherited token.
 */
package com.solneto.xbqcore.net.photorepair.dto;

import com.solneto.xbqcore.net.BaseDto;

public class NewFreeOrderDto extends BaseDto {
    private String description;
}
