package com.dravetix.videoedit.bean

/**
 * 编辑菜单的一项：图标（drawable）和文字
 */
data class MenuVideoEditButtonInfo(val iconRes: Int, val text: String)
