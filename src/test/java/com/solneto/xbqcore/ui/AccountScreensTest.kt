/*
 * Walks through the register and login screens against a running backend. RegisterActivity keeps
 * its button disabled until the agreement box is checked and rejects an empty account and
 * mismatched passwords with toasts. After a successful registration it finishes without logging
 * in, and LoginActivity then logs in with the new account and finishes with RESULT_OK.
 */
package com.solneto.xbqcore.ui

import android.app.Activity
import android.widget.EditText
import backend.BackendStandIn
import com.solneto.xbqcore.R
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.utils.AuthUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @Before fun setUp() {
        initCore()
        startBackend()
    }

    @After fun tearDown() = BackendStandIn.stop()

    /**
     * Sets the text of the EditText with that id, the way typing would leave it.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test fun registerThenLogInWithTheNewAccount() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val button = register.findViewById<android.view.View>(R.id.tvRegister)
        assertFalse("the agreement is unchecked", button.isEnabled)
        register.findViewById<android.widget.CheckBox>(R.id.chkReadUserAgreement).performClick()
        assertTrue(button.isEnabled)

        // With every field empty only the account toast shows, so the account is checked before
        // the passwords are compared.
        button.performClick()
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast())
        register.type(R.id.etUserName, "bob")
        register.type(R.id.etPassword, "pw")
        register.type(R.id.etConfirmPassword, "px")
        button.performClick()
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast())
        register.type(R.id.etConfirmPassword, "pw")
        button.performClick()
        // Registration answers asynchronously, and the screen finishing marks that the answer
        // arrived.
        awaitMain { register.isFinishing }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        assertFalse("registering does not log in", AuthUtils.isLoggedIn())

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.etUserName, "bob")
        login.type(R.id.etPassword, "pw")
        login.findViewById<android.view.View>(R.id.tvLogin).performClick()
        awaitMain { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertEquals("bob", AuthUtils.getUserName())
    }
}
