/*
 * Shows the screen displayed after a crash, configured entirely from the launching intent through
 * CustomOnCrash: an optional activity to restart, an event listener, whether to expose error
 * details, and which image to show. The restart button either relaunches that activity or closes
 * the app, while the close button finishes only this screen. When details are enabled, onCreate
 * reports the full trace to analytics and logs it, and the more-info button opens a dialog with
 * it; otherwise that button is hidden.
 */
package com.solneto.xbqcore.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.solneto.xbqcore.R;
import com.solneto.xbqcore.utils.LogUtils;

public final class DefaultCrashUI extends AppCompatActivity {

    private static final String logTag = DefaultCrashUI.class.getSimpleName();

    @Override
    public void onBackPressed() {
        // Back goes to closeCrashScreen instead of the default finish, so it does not behave like
        // the close button.
        closeCrashScreen(this);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.xmta_nc_oncrash_ui);

        final Button restartButton = this.findViewById(R.id.nc_crash_restart_button);
        // A null restart class selects the close-application path below.
        final Class<? extends Activity> restartActivityClass = CustomOnCrash.getRestartActivityClass(getIntent());
        final CustomOnCrash.EventListener eventListener = CustomOnCrash.getEventListener(getIntent());

        if (restartActivityClass != null) {
            // Only the restart case replaces the button label; in the close case the layout's own
            // text stays.
            restartButton.setText(R.string.nc_crash_restart_app);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent intent = new Intent(DefaultCrashUI.this, restartActivityClass);
                    CustomOnCrash.restartApplication(DefaultCrashUI.this, intent, eventListener);
                }
            });
        } else {
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomOnCrash.closeApplication(DefaultCrashUI.this, eventListener);
                }
            });
        }

        this.findViewById(R.id.nc_crash_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DefaultCrashUI.this.finish();
            }
        });

        final Button moreInfoButton = this.findViewById(R.id.nc_crash_more_info_button);

        // The trace is read, reported and logged only when details are enabled, and this happens
        // on every onCreate, including re-creation.
        if (CustomOnCrash.isShowErrorDetails(getIntent())) {
            final String trace = CustomOnCrash.getAllErrorDetails(this, getIntent());
            reportCrash(this, "NiN异常日志：" + trace);
            logCrashDetail("Crash异常日志", trace);
            LogUtils.error(logTag, trace);
            moreInfoButton.setOnClickListener(new MoreInfoClickListener(DefaultCrashUI.this,DefaultCrashUI.this, trace));
        } else {
            moreInfoButton.setVisibility(View.GONE);
        }

        //noinspection deprecation
        @DrawableRes final int customImageId = CustomOnCrash.getErrorDrawableId(getIntent());
        final ImageView imageView = this.findViewById(R.id.nc_crash_image);
        imageView.setImageDrawable(getResources().getDrawable(customImageId));
    }

    private void closeCrashScreen(DefaultCrashUI defaultCrashUI) {
    }

    /**
     * Sends a message to the analytics error report. A null context makes it a no-op, and any
     * exception from the call is swallowed so it cannot escape from the crash screen.
     */
    public static void reportCrash(Context context, String message) {
        if (context == null)
            return;

        try {
            MobclickAgent.reportError(context, message);
        } catch (Exception e) {
            // ignore
        }
    }

    private void logCrashDetail(String tag, String msg) {
    }
}
