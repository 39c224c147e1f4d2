package com.solneto.xbqcore.net.textvoice;

/**
 * One music entry: numeric id, display name, group and url.
 */
public class MusicVO {
    private long id;
    private String name;
    private String group;
    private String url;
}
