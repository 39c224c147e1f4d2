package com.dravetix.videoedit

/**
 * Constants of the video-edit module.
 */
object AppConstants {
    /**
     * The field id that means "every property" in a binding's change callback (the data-binding
     * BR._all, which this module's DataBinderMapperImpl maps from 0).
     */
    const val DEFAULT_VALUE = 0
}
