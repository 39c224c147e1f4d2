/*
 * Suspend versions of register-login and feedback. Retrofit runs them through its own suspend
 * support, so the synchronous adapter is bypassed. Failures are thrown from the call rather than
 * returned as a failed response.
 */
package com.solneto.xbqcore.net.common

import com.solneto.xbqcore.net.ApiResponse
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.net.common.dto.AddFeedbackDto
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.net.common.vo.LoginVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 协程调用的接口
 */
interface ServiceApiKotlin {
    /**
     * Same endpoint as CommonApiService.registerLogin.
     */
    @POST("/xbq/api/user/register_login")
    suspend fun registerLogin(@Body dto: RegisterUserDto): DataResponse<LoginVO>

    @POST("/xbq/api/feedback/add")
    suspend fun addFeedback(@Body dto: AddFeedbackDto): ApiResponse
}
