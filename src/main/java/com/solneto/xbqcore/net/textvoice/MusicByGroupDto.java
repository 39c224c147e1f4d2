/*
 * Request for one group's music, paged by pageIndex and pageSize.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.BaseDto;

public class MusicByGroupDto extends BaseDto {
    private String group;
    private int pageIndex;
    private int pageSize;
}
