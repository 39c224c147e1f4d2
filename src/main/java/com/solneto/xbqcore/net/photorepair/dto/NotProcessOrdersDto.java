/*
 * Paging request body: page index and page size, both 0 by default, plus the token.
 */
package com.solneto.xbqcore.net.photorepair.dto;

import com.solneto.xbqcore.net.BaseDto;

public class NotProcessOrdersDto extends BaseDto {
    private int pageIndex;
    private int pageSize;
}
