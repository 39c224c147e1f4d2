/*
 * Sends login requests through AppExecutors.runNetworkIO or launchRequest and publishes the
 * results through LiveData fields that observers read. Password login and device login both store
 * the credentials and the returned login data with AuthUtils before they post the response.
 * autoLoginLaunch stores nothing and posts only the data of a successful response.
 */
package com.solneto.xbqcore.ui

import androidx.lifecycle.MutableLiveData
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.base.BaseViewModel
import com.solneto.xbqcore.net.ApiResponse
import com.solneto.xbqcore.net.DataResponse
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.ServiceApiKotlin
import com.solneto.xbqcore.net.common.dto.RegisterUserDto
import com.solneto.xbqcore.net.common.vo.LoginVO
import com.solneto.xbqcore.utils.AppUtils
import com.solneto.xbqcore.utils.AuthUtils

open class LoginViewModel : BaseViewModel() {

    /**
     * Receives every response from login and autoLogin, successful or not, so observers must check
     * success themselves.
     */
    @JvmField
    val loginLiveData = MutableLiveData<DataResponse<LoginVO>>()
    /**
     * Gets only the data of successful autoLoginLaunch calls; a failed call posts nothing here.
     */
    val loginLiveLaunchData = MutableLiveData<LoginVO>()
    val configsLiveData = MutableLiveData<DataResponse<Map<String, String>>>()
    val deleteUserBySelfLiveData = MutableLiveData<ApiResponse>()

    fun login(userName: String?, password: String?) {
        AppExecutors.runNetworkIO({
            val response = HttpUtils.getService(CommonApiService::class.java)
                .login(RegisterUserDto(userName, password))
            // Credentials are saved before posting, so an observer that reacts to a success can
            // already read them.
            if (response.success()) {
                AuthUtils.saveAccount(userName, password, false)
                AuthUtils.saveLoginVO(response.data)
            }
            loginLiveData.postValue(response)
        })
    }

    fun autoLoginLaunch() {
        launchRequest({
            HttpUtils.getService(ServiceApiKotlin::class.java).registerLogin(
                RegisterUserDto(AppUtils.getDeviceId(), AuthUtils.getDevicePassword())
            ).apply {
                if (this.success()) {
                    loginLiveLaunchData.postValue(this.data)
                }
            }
        })
    }

    fun autoLogin() {
        AppExecutors.runNetworkIO({
            val deviceId = AppUtils.getDeviceId()
            val response = HttpUtils.getService(CommonApiService::class.java)
                .registerLogin(RegisterUserDto(deviceId, AuthUtils.getDevicePassword()))
            if (response.success()) {
                // Unlike login, this passes true as the third argument to saveAccount.
                AuthUtils.saveAccount(deviceId, AuthUtils.getDevicePassword(), true)
                AuthUtils.saveLoginVO(response.data)
            }
            loginLiveData.postValue(response)
        })

    }
}
