package com.dravetix.videoedit.model

/**
 * 添加字幕页面的 ViewModel，即 VideoEditViewModel（字幕列表和合成都在其中）
 */
typealias VideoEditAddCaptionViewModel = VideoEditViewModel
