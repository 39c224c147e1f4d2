/*
 * Starts block in viewModelScope and routes failures to onError. Exceptions thrown inside block
 * are caught, printed and passed on, while the CoroutineExceptionHandler receives other uncaught
 * throwables, such as Errors.
 */
package com.solneto.xbqcore.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit, onError: (e: Throwable) -> Unit = IgnoreLaunchError) {
    viewModelScope.launch(CoroutineExceptionHandler { _, e -> onError(e) }) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
