/*
 * Sends a register request for the given user name and password on the network thread and posts
 * the response to registerResult, which RegisterActivity observes.
 */
package com.solneto.xbqcore.ui;

import androidx.lifecycle.MutableLiveData;

import com.solneto.xbqcore.base.AppExecutors;
import com.solneto.xbqcore.base.BaseViewModel;
import com.solneto.xbqcore.net.ApiResponse;
import com.solneto.xbqcore.net.HttpUtils;
import com.solneto.xbqcore.net.common.CommonApiService;
import com.solneto.xbqcore.net.common.dto.RegisterUserDto;

public class RegisterViewModel extends BaseViewModel {
    public final MutableLiveData<ApiResponse> registerResult = new MutableLiveData<>();

    public void register(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
            ApiResponse response = apiService.register(new RegisterUserDto(userName, password));
            registerResult.postValue(response);
        });
    }
}
