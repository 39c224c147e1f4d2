package com.dravetix.videoedit.base

/**
 * 视频编辑页面的 ViewModel 基类，即 xbqcore 的 BaseViewModel
 */
typealias BaseViewModel = com.solneto.xbqcore.base.BaseViewModel
