/*
 * Tests LoginViewModel against a backend started fresh for each test, with ANDROID_ID set to a
 * known value so the device account name is predictable. autoLogin registers and logs in the
 * account named after that id and stores the session in AuthUtils. login checks name and password,
 * and with the backend stopped the answer is a network error and no session is kept.
 */
package com.solneto.xbqcore.ui

import android.provider.Settings
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.utils.AuthUtils
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    @Before fun setUp() {
        // initCore returns the application, whose content resolver holds the secure setting the
        // device account name is built from.
        Settings.Secure.putString(initCore().contentResolver, Settings.Secure.ANDROID_ID, "device42")
        startBackend()
    }

    @After fun tearDown() = BackendStandIn.stop()

    @Test fun deviceAutoLoginRegistersAndSavesTheSession() {
        val vm = LoginViewModel()
        vm.autoLogin()
        awaitMain { vm.loginLiveData.value != null }
        assertTrue(vm.loginLiveData.value!!.success())
        assertTrue(AuthUtils.isLoggedIn())
        assertEquals("androidid_device42", AuthUtils.getUserName())
        // The device account's password is this install's own, not one every device shares.
        val other = LoginViewModel()
        other.login("androidid_device42", "123456")
        awaitMain { other.loginLiveData.value != null }
        assertEquals("账号或密码错误", other.loginLiveData.value!!.message)
    }

    @Test fun autoLoginLaunchPostsTheLoginOfThisDevice() {
        val vm = LoginViewModel()
        vm.autoLoginLaunch()
        awaitMain { vm.loginLiveLaunchData.value != null }
        assertEquals("androidid_device42", vm.loginLiveLaunchData.value!!.userName)
    }

    @Test fun loginChecksThePassword() {
        val register = RegisterViewModel()
        register.register("alice", "pw1")
        awaitMain { register.registerResult.value != null }
        val vm = LoginViewModel()
        vm.login("alice", "wrong")
        awaitMain { vm.loginLiveData.value != null }
        assertFalse(vm.loginLiveData.value!!.success())
        assertEquals("账号或密码错误", vm.loginLiveData.value!!.message)
        assertFalse(AuthUtils.isLoggedIn())

        vm.login("alice", "pw1")
        // The same LiveData still holds the failed answer, so this wait is for success rather than
        // for any value.
        awaitMain { vm.loginLiveData.value!!.success() }
        assertEquals("alice", AuthUtils.getUserName())
        assertTrue(AuthUtils.isLoggedIn())
    }

    @Test fun withoutTheBackendLoginAnswersANetworkError() {
        // Stopping the backend before any request makes the call fail at the network level.
        BackendStandIn.stop()
        val vm = LoginViewModel()
        vm.autoLogin()
        awaitMain { vm.loginLiveData.value != null }
        assertFalse(vm.loginLiveData.value!!.success())
        assertEquals("网络错误", vm.loginLiveData.value!!.message)
        assertFalse(AuthUtils.isLoggedIn())
    }
}
