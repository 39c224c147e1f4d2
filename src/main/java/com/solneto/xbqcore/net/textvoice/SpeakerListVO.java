/*
 * Response wrapper holding the list of SpeakerVO entries.
 */
package com.solneto.xbqcore.net.textvoice;

import java.util.List;

public class SpeakerListVO {
    private List<SpeakerVO> speakers;
}
