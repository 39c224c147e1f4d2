package com.dravetix.videoedit;

/**
 * The data-binding ids of the video-edit module.
 */
public class BR {
  /**
   * The field id that means "every property" in a binding's change callback, which this module's
   * DataBinderMapperImpl maps from 0.
   */
  public static final int _all = 0;
}
