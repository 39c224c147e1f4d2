/*
 * One page holding a list of items and a long total, set only by deserialization.
 */
package com.solneto.xbqcore.net;

import java.util.List;

/**
 * 分页数据
 */
public class PagedList<T> {
    private List<T> list;
    private long total;
}
