/*
 * Routes every Fragment navigation, by destination id or by NavDirections, through
 * findNavController with the NavOptions definition registered in Koin.
 */
package com.weltefen.fileviewer.ext

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.get

/**
 * 从Fragment中导航
 *
 * @param id 目标页面id
 */
fun Fragment.navigate(@IdRes id: Int) {
    // Passes a null Bundle, so the destination gets no arguments.
    navigate(id, null)
}

/**
 * 从Fragment中导航，携带数据
 *
 * @param id 目标页面id
 * @param bundle 携带参数
 */
fun Fragment.navigate(@IdRes id: Int, bundle: Bundle?) {
    // NavOptions is looked up from Koin on every call rather than cached here.
    val navOptions: NavOptions = get<NavOptions>()
    findNavController().navigate(id, bundle, navOptions)
}

/**
 * 通过NavDirections导航
 */
fun Fragment.navigate(directions: NavDirections) {
    val navOptions: NavOptions = get<NavOptions>()
    findNavController().navigate(directions, navOptions)
}
