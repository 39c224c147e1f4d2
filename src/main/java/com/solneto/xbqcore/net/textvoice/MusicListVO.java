/*
 * Response wrapper holding a list of MusicVO entries.
 */
package com.solneto.xbqcore.net.textvoice;

import java.util.List;

public class MusicListVO {
    private List<MusicVO> musics;
}
