/*
 * Text-to-voice task state: id, source text, speaker id and status string.
 */
package com.solneto.xbqcore.net.textvoice;

public class TextVoiceTaskVO {
    private long taskId;
    private String text;
    private long speakerId;
    private String status;
}
