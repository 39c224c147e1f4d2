package com.dravetix.videoedit.model

/**
 * 不需要数据的页面用的 ViewModel，即 xbqcore 的 EmptyViewModel
 */
typealias EmptyViewModel = com.solneto.xbqcore.base.EmptyViewModel
