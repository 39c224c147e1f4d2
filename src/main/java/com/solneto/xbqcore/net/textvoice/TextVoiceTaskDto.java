/*
 * Request naming a single text-to-voice task by its id.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.BaseDto;

public class TextVoiceTaskDto extends BaseDto {
    private long taskId;
}
