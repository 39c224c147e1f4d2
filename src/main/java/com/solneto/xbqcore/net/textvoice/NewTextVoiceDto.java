/*
 * Text-to-voice request: text, a speaker id and an optional, nullable music id.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.BaseDto;

public class NewTextVoiceDto extends BaseDto {
    private String text;
    private long speakerId;
    private Long musicId;
}
