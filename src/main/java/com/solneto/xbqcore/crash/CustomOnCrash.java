/*
 * Connects a crashing process to the crash screen. install registers a default uncaught-exception
 * handler that starts DefaultCrashUI with its settings packed as intent extras, and the static
 * getters read them back with defaults. restartApplication and closeApplication are the screen's
 * two exits. Each one notifies the optional listener first, then finishes the activity and kills
 * the process.
 */
package com.solneto.xbqcore.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.utils.DeviceInfo;

import java.io.Serializable;

/**
 * 未捕获的异常打开崩溃页 DefaultCrashUI，页面内容由启动它的 intent 决定
 */
public class CustomOnCrash {
    private static final String EXTRA_RESTART_ACTIVITY_CLASS = "crash_restart_activity_class";
    private static final String EXTRA_SHOW_ERROR_DETAILS = "crash_show_error_details";
    private static final String EXTRA_STACK_TRACE = "crash_stack_trace";
    private static final String EXTRA_IMAGE_DRAWABLE_ID = "crash_image_drawable_id";
    private static final String EXTRA_EVENT_LISTENER = "crash_event_listener";

    /**
     * 安装异常处理：崩溃时打开崩溃页，重启回到启动页
     */
    public static void install(Context context) {
        // The application context is kept because the handler lives for the whole process, beyond
        // any one activity.
        final Context appContext = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Intent intent = new Intent(appContext, DefaultCrashUI.class);
            Intent launcher = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
            // Without a launch intent or component, the restart extra is left out, and
            // getRestartActivityClass then gives null.
            if (launcher != null && launcher.getComponent() != null) {
                intent.putExtra(EXTRA_RESTART_ACTIVITY_CLASS, launcher.getComponent().getClassName());
            }
            intent.putExtra(EXTRA_SHOW_ERROR_DETAILS, true);
            // The trace is stored as a string so the crash screen can show it without the
            // Throwable.
            intent.putExtra(EXTRA_STACK_TRACE, Log.getStackTraceString(throwable));
            intent.putExtra(EXTRA_IMAGE_DRAWABLE_ID, R.drawable.nc_crash_image);
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // removes the crashed task's activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
            // The process is killed right after the start request, so the throwing thread never
            // resumes.
            Process.killProcess(Process.myPid());
        });
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> getRestartActivityClass(Intent intent) {
        String className = intent.getStringExtra(EXTRA_RESTART_ACTIVITY_CLASS);
        try {
            // A missing extra and a class name that is not found both give null.
            return className == null ? null : (Class<? extends Activity>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static EventListener getEventListener(Intent intent) {
        return (EventListener) intent.getSerializableExtra(EXTRA_EVENT_LISTENER);
    }

    public static boolean isShowErrorDetails(Intent intent) {
        return intent.getBooleanExtra(EXTRA_SHOW_ERROR_DETAILS, false);
    }

    public static int getErrorDrawableId(Intent intent) {
        // Falls back to the same drawable that install stores, so a missing extra still shows an
        // image.
        return intent.getIntExtra(EXTRA_IMAGE_DRAWABLE_ID, R.drawable.nc_crash_image);
    }

    /**
     * 设备信息加上异常堆栈
     */
    public static String getAllErrorDetails(Context context, Intent intent) {
        // If the trace extra is missing, string concatenation appends the text null after the
        // report.
        return DeviceInfo.getInstance(context).getDeviceReport() + intent.getStringExtra(EXTRA_STACK_TRACE);
    }

    /**
     * The listener, if any, is told first; then flags are added to the caller's intent in place,
     * and the activity finishes before the intent is started.
     */
    public static void restartApplication(Activity activity, Intent intent, EventListener listener) {
        if (listener != null) {
            listener.onRestartAppFromErrorActivity();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    public static void closeApplication(Activity activity, EventListener listener) {
        if (listener != null) {
            listener.onCloseAppFromErrorActivity();
        }
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * 崩溃页上重启或关闭时的回调
     */
    public interface EventListener extends Serializable {
        /**
         * The interface extends Serializable so that getEventListener can read a listener back
         * from an intent extra.
         */
        void onRestartAppFromErrorActivity();

        void onCloseAppFromErrorActivity();
    }
}
