/*
 * Sends a feedback record to the server through the shared HTTP service and posts the response on
 * liveData only when the server reports success, so failed responses never reach observers.
 */
package com.weltefen.fileviewer.ui.fragments.setting

import androidx.lifecycle.MutableLiveData
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.net.ApiResponse
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.ServiceApiKotlin
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto

class SuggestionFeedbackViewModel : BaseViewModel() {

    // 定义存储 ApiResponse 结果的 LiveData
    val liveData = MutableLiveData<ApiResponse>()

    fun addFeedbackKotlin(addFeedbackDto: AddFeedbackDto) {
        launchRequest({
            val service = HttpUtils.getService(ServiceApiKotlin::class.java)
            val result = service.addFeedback(addFeedbackDto)

            // A failed response leaves liveData unchanged.
            if (result.success()) {
                // 成功时将 result 发布到 liveData
                liveData.postValue(result)
            }

            // The response is also the value of the block passed to launchRequest.
            result
        })
    }
}
