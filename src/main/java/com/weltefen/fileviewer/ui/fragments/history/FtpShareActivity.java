/*
 * Shows Wi-Fi status and starts or stops a local FTP server so a computer can reach the phone's
 * files. The button sends start or stop broadcasts, which a RequestStartStopReceiver registered
 * here is set to receive. ftpStateReceiver listens for started, stopped and failed-to-start
 * actions and calls updateServerInfo. That method reads FtpService.isRunning and shows either the
 * ftp URL with the running state or the stopped state. serviceRunning holds what was last shown
 * and decides whether the button starts or stops. All three receivers are registered in onResume
 * and unregistered in onPause, so changes are only reflected while the screen is in front.
 */
package com.weltefen.fileviewer.ui.fragments.history;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ppareit.swiftp.FtpService;
import com.ppareit.swiftp.RequestStartStopReceiver;
import com.ppareit.swiftp.FsSettings;
import com.wendanchakan.hct.R;
import com.solneto.xbqcore.utils.DialogUtils;
import com.solneto.xbqcore.utils.ToastUtils;

import java.net.InetAddress;

public class FtpShareActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView wifiStatusText, ssidText, addressText, hintText;
    private Button serviceButton;
    private ImageView wifiStatusIcon;
    private Context context;
    /**
     * Set true by showRunningState. Set false by showServerStoppedState when Wi-Fi is up, or when
     * Wi-Fi is lost. onClick uses it to choose between starting and stopping.
     */
    private boolean serviceRunning = false;
    private WifiManager wifiManager;
    private RequestStartStopReceiver startStopReceiver;
    /**
     * Registered with the same filter as wifiChangeReceiver, so it also fires on connectivity
     * changes. Each delivery dismisses the progress dialog from startServer and refreshes from
     * FtpService.isRunning.
     */
    BroadcastReceiver ftpStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DialogUtils.dismissProgressDialog();
            onServerStateChanged();// 用于更新状态
            // After the refresh, a failed start also shows a toast and reapplies the stopped
            // state.
            if (intent.getAction().equals("be.ppareit.swiftp.FTPSERVER_FAILEDTOSTART")) {
                ToastUtils.showShortToast("服务启动失败");
                showServerStoppedState();
            }
        }
    };

    /**
     * Also gets the FTP server actions through the shared filter, but ignores every action except
     * connectivity change.
     */
    public BroadcastReceiver wifiChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                NetworkInfo info = ((ConnectivityManager) context
                        .getSystemService(CONNECTIVITY_SERVICE))
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // This checks the Wi-Fi network itself, not whichever network is active.
                if (info.isConnected()) {
                    // wifi已经连接
                    showConnectedState();
                } else {
                    // wifi处于断开状态
                    showDisconnectedState();
                    // Losing Wi-Fi sends the stop broadcast and clears serviceRunning at once,
                    // without waiting for a stopped broadcast.
                    stopServer();    //断开WiFi后关闭FTP服务

                    serviceRunning = false;

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ftp_share);
        context = this;
        initView();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Each receiver registered in onResume is unregistered here, which keeps registrations
        // paired across repeated pause and resume cycles.
        context.unregisterReceiver(ftpStateReceiver);
        context.unregisterReceiver(wifiChangeReceiver);
        if (startStopReceiver != null) {

            context.unregisterReceiver(startStopReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes before the receivers are registered, so a server started or stopped while
        // paused is shown. false suppresses the started toast.
        updateServerInfo(false);
        IntentFilter filterForService = new IntentFilter();
        filterForService.addAction("be.ppareit.swiftp.FTPSERVER_STARTED");
        filterForService.addAction("be.ppareit.swiftp.FTPSERVER_STOPPED");
        filterForService.addAction("be.ppareit.swiftp.FTPSERVER_FAILEDTOSTART");
        // Connectivity change is added to the shared filter so that wifiChangeReceiver receives
        // it.
        filterForService.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        context.registerReceiver(ftpStateReceiver, filterForService);
        // 监听wifi是否断开或者变化
        context.registerReceiver(wifiChangeReceiver, filterForService);
        registerStartStopReceiver();


    }

    private void registerStartStopReceiver() {
        //需要注册动态广播
        startStopReceiver = new RequestStartStopReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("be.ppareit.swiftp.ACTION_START_FTPSERVER");
        filter.addAction("be.ppareit.swiftp.ACTION_STOP_FTPSERVER");
        context.registerReceiver(startStopReceiver, filter);

    }

    private void initView() {
        wifiStatusText = findViewById(R.id.tvWifiStatus);
        ssidText = findViewById(R.id.tvSignalOrigin);
        addressText = findViewById(R.id.tvAddress);
        hintText = findViewById(R.id.tvHint);
        serviceButton = findViewById(R.id.btnConnectWifi);
        wifiStatusIcon = findViewById(R.id.ivWifiStatus);

        findViewById(R.id.imgBack).setOnClickListener(this);
        serviceButton.setOnClickListener(this);
        // 看下wifi是否连接
        if (isWifiConnected(context)) {
            // wifi已连接
            showConnectedState();
        } else {
            // wifi未连接
            showDisconnectedState();
        }
    }

    /**
     * Gets WifiManager lazily from the application context, then fills the Wi-Fi rows.
     */
    private void showConnectedState() {
        //初始化wifimanager
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
        }
        WifiInfo info = wifiManager.getConnectionInfo();

        // A null ssidText means the views are not bound yet, and a null info skips all updates.
        if (ssidText != null && info != null) {
            wifiStatusText.setTextColor(context.getResources().getColor(R.color.text_color));
            wifiStatusText.setText("已连接");
            String ssid = getCurrentSsid();
            ssidText.setText(ssid);
            ssidText.setTextColor(context.getResources().getColor(R.color.text_color));
            wifiStatusIcon.setImageResource(R.drawable.ic_have_wifi);

            // The idle texts are set only when FtpService.isRunning() is false. Otherwise the address and
            // button set by updateServerInfo are kept.
            if (!FtpService.isRunning()) {
                addressText.setText("无地址，暂未启动服务");
                addressText.setTextColor(context.getResources().getColor(R.color.gray_text));
                serviceButton.setText("启动服务");
                serviceButton.setTextColor(context.getResources().getColor(R.color.white));
                serviceButton.setBackgroundResource(R.drawable.theme_oval_button_selector);
                hintText.setText("启动服务后，可以从电脑访问手机文件");
            }
        }

    }

    /**
     * Finds the configured network whose networkId matches the current connection and returns its
     * stored SSID. It returns an empty string when none matches.
     */
    private String getCurrentSsid() {
        String ssid = "";
        int networkId = wifiManager.getConnectionInfo().getNetworkId();
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            if (config.networkId == networkId) {
                ssid = config.SSID;
                return ssid;
            }
        }
        return ssid;
    }

    /**
     * The null check on wifiStatusText guards calls made before initView has bound the views.
     */
    private void showDisconnectedState() {
        if (wifiStatusText != null) {
            wifiStatusText.setText("未连接");
            wifiStatusText.setTextColor(context.getResources().getColor(R.color.gray_text));
            ssidText.setText("无");
            ssidText.setTextColor(context.getResources().getColor(R.color.gray_text));
            wifiStatusIcon.setImageResource(R.drawable.ic_no_wifi);
            addressText.setText("无地址，暂未连接");
            addressText.setTextColor(context.getResources().getColor(R.color.gray_text));
            serviceButton.setText("连接WIFI");
            serviceButton.setTextColor(context.getResources().getColor(R.color.white));
            serviceButton.setBackgroundResource(R.drawable.theme_oval_button_selector);
            hintText.setText("连接你的电脑WIFI后，才能启动服务");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The action depends on serviceRunning and Wi-Fi. It stops when running, starts when
        // stopped on Wi-Fi, and otherwise opens the system Wi-Fi settings.
        if (id == R.id.btnConnectWifi) {
            if (!serviceRunning) {
                if (isWifiConnected(context)) {
                    // 启动FTP服务
                    startServer();
                } else {
                    // 跳转到系统wifi页面
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }

            } else {
                // 关闭服务
                stopServer();
                // The toast shows right after the broadcast is sent, before any stopped broadcast
                // arrives.
                ToastUtils.showShortToast("服务已停止");
            }
        } else if (id == R.id.imgBack) {
            onBackPressed();
        }
    }

    /**
     * Checks the active network, unlike wifiChangeReceiver, which queries the Wi-Fi network
     * directly. A null active network counts as not connected.
     */
    private static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // wifi已连接
            return true;
        }
        return false;
    }

    /**
     * The toast shows only when a receiver broadcast led here, not for the refresh in onResume.
     */
    private void showRunningState(boolean autoStarted) {
        if (serviceButton != null) {
            if (autoStarted) ToastUtils.showShortToast("服务已启动!");
            serviceButton.setText("停止服务");
            serviceButton.setTextColor(context.getResources().getColor(R.color.colorTheme));
            serviceButton.setBackgroundResource(R.drawable.oval_white_frame_button_selector);
            hintText.setText("请在电脑的浏览器或者我的电脑中输入上述地址");
            serviceRunning = true;
        }
    }

    private void startServer() {
        // The progress dialog stays up until ftpStateReceiver dismisses it on the next broadcast
        // it receives.
        DialogUtils.showProgressDialog(context, "正在开启服务...", false);
        // Starting goes through a broadcast that startStopReceiver is registered for, rather than
        // a direct call.
        Intent intent = new Intent("be.ppareit.swiftp.ACTION_START_FTPSERVER");
        context.sendBroadcast(intent);
    }

    private void stopServer() {
        Intent intent = new Intent("be.ppareit.swiftp.ACTION_STOP_FTPSERVER");
        context.sendBroadcast(intent);
    }

    private void onServerStateChanged() {
        updateServerInfo(true);
    }

    private void updateServerInfo(boolean autoStarted) {

        // Running state comes from FtpService, not from serviceRunning.
        if (FtpService.isRunning()) {
            InetAddress address = FtpService.getLocalInetAddress();
            // With no local address, the screen is left as it was and only a toast is shown.
            if (null == address) {
                ToastUtils.showShortToast("启动失败无法检索URL");
                return;
            }
            int port = FsSettings.getPortNumber();
            String url = "ftp://" + address.getHostAddress() + ":" + port + "/";
            if (addressText != null) {
                addressText.setTextColor(context.getResources().getColor(R.color.colorTheme));
                addressText.setText(url);
            }

            showRunningState(autoStarted);
        } else {
            showServerStoppedState();
        }

    }

    private void showServerStoppedState() {
        // When Wi-Fi is off nothing changes here and serviceRunning keeps its value, so whatever
        // texts are already shown stay.
        if (serviceButton != null) {
            if (isWifiConnected(context)) {
                addressText.setText("无地址，暂未启动服务");
                addressText.setTextColor(context.getResources().getColor(R.color.gray_text));
                serviceButton.setText("启动服务");
                serviceButton.setTextColor(context.getResources().getColor(R.color.white));
                serviceButton.setBackgroundResource(R.drawable.theme_oval_button_selector);
                hintText.setText("启动服务后，可以从电脑访问手机文件");
                serviceRunning = false;
            }
        }
    }

}
