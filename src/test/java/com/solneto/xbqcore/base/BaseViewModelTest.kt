/*
 * Checks that BaseViewModel.launchRequest posts Loading to loadStateLiveData and then one outcome
 * state. That outcome is Succeed for an ok ApiResponse, Fail carrying the response's message for a
 * failed one, and Fail with a fixed default message when the request throws.
 */
package com.solneto.xbqcore.base

import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.net.ApiResponse
import com.solneto.xbqcore.net.common.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * Runs one request through a fresh view model and returns the first two states its observer
     * saw; awaitMain waits until both have arrived, so a request that posted only one would stall
     * here.
     */
    private fun states(request: suspend () -> Any): List<LoadState> {
        val vm = BaseViewModel()
        val seen = mutableListOf<LoadState>()
        vm.loadStateLiveData.observeForever { seen.add(it) }
        // Off the main thread, as a network call is, so Loading is seen before the result.
        vm.launchRequest({ withContext(Dispatchers.IO) { Thread.sleep(50); request() } })
        awaitMain { seen.size == 2 }
        return seen
    }

    @Test fun launchRequestReportsLoadingThenTheResult() {
        val ok = states { ApiResponse.ok() }
        assertTrue(ok[0] is LoadState.Loading && ok[1] is LoadState.Succeed)
        val fail = states { ApiResponse.fail("余额不足") }
        assertTrue(fail[1] is LoadState.Fail)
        assertEquals("余额不足", fail[1].msg)
        assertEquals("加载失败，请重试", states { throw IllegalStateException() }[1].msg)
    }
}
