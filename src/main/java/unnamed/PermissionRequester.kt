/*
 * Asks for permissions through RxPermissions and reports back on a PermissionCallback. If every
 * permission is already held, no request is made and onGranted runs at once.
 */
package unnamed

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solneto.xbqcore.utils.ToastUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

/**
 * 申请读写存储权限；拒绝时提示 [rationale]
 */
object PermissionRequester {
    val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    const val rationale = "需要存储权限才能浏览和管理手机里的文件"

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    fun requestPermissions(fragment: Fragment, permissions: Array<String>, rationale: String, callback: PermissionCallback) =
        requestPermissions(fragment.requireActivity(), permissions, rationale, callback)

    fun requestPermissions(activity: FragmentActivity, permissions: Array<String>, rationale: String, callback: PermissionCallback) {
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            callback.onGranted()
            return
        }
        // request emits one combined boolean: it is true only when every permission is granted, so
        // a single refusal takes the denied path.
        RxPermissions(activity).request(*permissions).subscribe(Consumer { granted ->
            if (granted) {
                callback.onGranted()
            } else {
                // This toast shows the rationale parameter, which may differ from the object's
                // rationale field.
                ToastUtils.showShortToast(rationale)
                callback.onDenied()
            }
        })
    }
}
