/*
 * Feedback request body holding a contact phone and message text, plus the inherited token.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.net.BaseDto;

public class AddFeedbackDto extends BaseDto {
    private final String phone;
    private final String content;

    public AddFeedbackDto(String phone, String content) {
        this.phone = phone;
        this.content = content;
    }
}
