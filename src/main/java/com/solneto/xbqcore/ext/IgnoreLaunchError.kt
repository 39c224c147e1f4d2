/*
 * Default onError for ViewModel.launch; it drops every error silently.
 */
package com.solneto.xbqcore.ext

internal object IgnoreLaunchError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {}
}
