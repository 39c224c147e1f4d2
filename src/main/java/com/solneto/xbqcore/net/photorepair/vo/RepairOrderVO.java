/*
 * Repair order response: order number, description, source photo, result photo.
 */
package com.solneto.xbqcore.net.photorepair.vo;

public class RepairOrderVO {
    private String orderNo;
    private String description;
    private String photo;
    private String resultPhoto;
}
