/*
 * Reports request progress to the UI through two LiveData fields: a boolean for a progress dialog,
 * set by showLoading and hideLoading, and a LoadState stream driven by launchRequest.
 * launchRequest runs the request in viewModelScope, maps its result to Succeed or Fail, and turns
 * any thrown exception into Fail.
 */
package com.solneto.xbqcore.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solneto.xbqcore.ext.launch
import com.solneto.xbqcore.net.ApiResponse
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.net.common.LoadState
import kotlinx.coroutines.CoroutineScope

open class BaseViewModel : ViewModel() {

    // 加载状态（LiveData）
    val progressDialogLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written with postValue, so any thread may set it; if Loading and a final state are posted in
     * quick succession, observers may receive only the final one.
     */
    val loadStateLiveData: MutableLiveData<LoadState> = MutableLiveData()

    fun showLoading() {
        progressDialogLiveData.postValue(true)
    }

    fun hideLoading() {
        progressDialogLiveData.postValue(false)
    }

    /**
     * 通用的网络请求方法
     * @param isShowLoading 请求开始时是否显示loading
     * @param request 具体的请求函数
     */
    fun <T> launchRequest(request: suspend CoroutineScope.() -> T, isShowLoading: Boolean = true) {
        launch(  {
            if (isShowLoading) {
                loadStateLiveData.postValue(LoadState.Loading())
            }
            val result = request()
            var success = false
            var message = ""
            // A result of any other type leaves success false and message empty, so it posts Fail
            // with an empty message.
            when (result) {
                is ApiResponse -> {
                    success = result.success()
                    message = result.message
                }
                is DataResponse<*> -> {
                    success = result.success()
                    message = result.message
                }
            }

            if (success) {
                loadStateLiveData.postValue(LoadState.Succeed())
            } else {
                loadStateLiveData.postValue(LoadState.Fail(message))
            }
        }, {
            loadStateLiveData.postValue(
                LoadState.Fail(it.message ?: "加载失败，请重试")
            )
        })
    }

}
