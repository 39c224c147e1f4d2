/*
 * Request naming the id of the music to unlock.
 */
package com.solneto.xbqcore.net.textvoice;

import com.solneto.xbqcore.net.BaseDto;

public class UnlockMusicDto extends BaseDto {
    private long musicId;
}
