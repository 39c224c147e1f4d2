/*
 * Runs the launch screen. It shows the app name and icon, asks once for agreement to the user
 * protocol, requests storage permissions (plus phone state below Q), initialises the TBS helper
 * and then tries an automatic login. Every path except disagreement reaches doAfterLoginSuccess.
 * That method records the login result in FvApplication.isLoginSucceed, passes any file handed in
 * by a SEND or VIEW intent to MainActivity as an absolute path, and closes this screen. Login
 * results arrive asynchronously through loginViewModel, so observers are registered in onCreate
 * before the protocol step can start a login.
 */
package com.weltefen.fileviewer

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.Observer
import com.tbruyelle.rxpermissions2.RxPermissions
import com.wendanchakan.hct.R
import com.solneto.xbqcore.dialog.FirstProtocolDialog
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.utils.AppUtils
import com.solneto.xbqcore.utils.AuthUtils
import com.solneto.xbqcore.utils.PrefsUtils
import com.weltefen.fileviewer.base.BaseActivity
import com.weltefen.fileviewer.databinding.ActivityWelcomeBinding
import com.weltefen.fileviewer.ext.startActivity
import com.weltefen.fileviewer.utils.TbsInitUtil
import io.reactivex.functions.Consumer
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.PermissionChecker

class WelcomeActivity: BaseActivity<ActivityWelcomeBinding>(R.layout.activity_welcome) {
    /**
     * Preference key. Once it is stored as true, protocolAgree skips the dialog on later launches.
     */
    val PROTOCOLAGREE = "PROTOCOLAGREE"

    /**
     * Set when the dialog is first built; the null check in protocolAgree keeps a second dialog
     * from being created.
     */
    var protocolDialog: FirstProtocolDialog? = null

    val loginViewModel: LoginViewModel by viewModel()

    fun initObservers() {
        loginViewModel.apply {
            observeLoginViewModel(this)
            // A successful autoLoginLaunch lands here. The account is saved with the device
            // password, and then MainActivity is started with the login flag set to true. Failure
            // arrives through onLoginFailed instead.
            loginLiveLaunchData.observe(this@WelcomeActivity, Observer {
                AuthUtils.saveAccount(it.userName, AuthUtils.getDevicePassword(), true)
                AuthUtils.saveLoginVO(it)
                doAfterLoginSuccess(true)
            })
        }
    }

    fun initView() {
        viewBinding.tvAppName.text = AppUtils.getAppLabel()
        viewBinding.appIcon.setImageResource(applicationInfo.icon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObservers()
        // Must run after initObservers, because agreeing can lead straight to a login whose result
        // is delivered through loginLiveLaunchData.
        protocolAgree()
    }

    private fun login() {
        // Below Q, auto-login needs READ_PHONE_STATE. Without it, MainActivity opens with
        // FvApplication.isLoginSucceed set to false. From Q on, that permission is never requested,
        // so auto-login always runs.
        if ((!PermissionChecker.hasPermission(this, Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)) {
            doAfterLoginSuccess(false)
        } else {
            loginViewModel.autoLoginLaunch()
        }
    }

    /**
     * 处理权限申请
     */
    private fun requestPermission() {
        // Below M, permissions are granted at install, so the flow goes straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission()
        } else {
            doAfterPermissionRequest()
        }
    }

    /**
     * 弹出用户协议（如果未同意过的话）
     */
    private fun protocolAgree() {
        if (PrefsUtils.get(PROTOCOLAGREE, false) == true) {
            requestPermission()
        } else {
            if (protocolDialog == null) {
                protocolDialog = FirstProtocolDialog(this)
                protocolDialog?.setListener(object : FirstProtocolDialog.Listener {
                    override fun onAgree() {
                        PrefsUtils.put(PROTOCOLAGREE, true)
                        requestPermission()
                    }

                    // Disagreeing closes the screen without storing anything, so the dialog
                    // appears again on the next launch.
                    override fun onDisagree() = finish()
                })
                protocolDialog?.show()
            }
        }
    }

    private fun permission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The subscriber ignores the granted flag, so the flow continues even when the user
            // denies; login() then checks READ_PHONE_STATE itself.
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe(Consumer{ doAfterPermissionRequest() })
        } else {
            RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
            ).subscribe(Consumer{ doAfterPermissionRequest() })
        }
    }

    fun doAfterPermissionRequest() {
        // Runs before login, so the helper is set up whatever the login outcome.
        TbsInitUtil.init(baseContext)
        login()
    }

    private fun getOpenFile(): String? {
        var filePath: String? = null
        // A share delivers the file as EXTRA_STREAM and an open-with request as intent data; any
        // other action yields null, and MainActivity starts without a FilePath.
        if ((intent != null && intent.action == Intent.ACTION_SEND) ||
            intent.action == Intent.ACTION_VIEW
        ) {
            val fileUri = if (intent.action == Intent.ACTION_SEND) {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            } else {
                intent.data
            }
            if (fileUri != null) {
                val file: File? = getFileFromUri(fileUri, this)
                filePath = file?.absolutePath
            }
        }
        return filePath
    }

    @SuppressLint("Range")
    fun getFileFromUri(uri: Uri, context: Context): File? {
        // Only file and content schemes map to a File; any other scheme returns null.
        when (uri.scheme) {
            "file" -> return File(uri.path)
            "content" -> return getFileFromContentUri(uri, context)
        }
        return null
    }

    private fun getFileFromContentUri(contentUri: Uri?, context: Context): File? {
        if (contentUri == null) {
            return null
        }
        var file: File? = null
        val filePath: String
        val filePathColumn =
            arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        val contentResolver: ContentResolver = context.contentResolver

        // Asks the provider for the DATA column, which holds a filesystem path when the provider
        // offers one; DISPLAY_NAME is requested but never read. A null cursor means no file.
        val cursor: Cursor = contentResolver.query(contentUri, filePathColumn, null, null, null) ?: return null

        val filePathColumnIndex = cursor.getColumnIndex(filePathColumn[0])
        // Only the first row is read. A missing DATA column gives index -1 and is treated like an
        // empty result.
        if (cursor.moveToFirst() && filePathColumnIndex != -1) {
            filePath = cursor.getString(filePathColumnIndex) ?: ""
            file = File(filePath)
        } else {
            filePath = ""
        }

        cursor.close()
        // A File is returned whenever the query gave a path, whether or not it exists or has
        // content. With no row or no path there is no file.
        if (filePath.isEmpty()) {
            return null
        }
        if (file == null || !file.exists() || file.length() <= 0) {
            file = File(filePath)
        }
        return file
    }

    override fun onLoginFailed() = doAfterLoginSuccess(false)

    internal fun doAfterLoginSuccess(isLoginSucceed: Boolean) {
        // Set before MainActivity starts, so the new screen sees the outcome of this launch.
        FvApplication.isLoginSucceed = isLoginSucceed
        getOpenFile()?.let {
            val bundle = Bundle()
            bundle.putString("FilePath", it)
            // The path goes under the key FilePath; with no file, MainActivity starts without
            // extras.
            startActivity<MainActivity>(Intent.FLAG_ACTIVITY_NEW_TASK, bundle)
        } ?: startActivity<MainActivity>()
        // Finishing removes the welcome screen, so Back from MainActivity does not return here.
        finish()
    }
}
