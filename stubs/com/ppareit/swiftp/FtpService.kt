// Stand-in for swiftp (not served by Maven Central): the FTP server service, handing the FTP work
// on to Apache FtpServer (org.apache.ftpserver:ftpserver-core). It serves the external storage
// directory to anonymous users (writes allowed) on FsSettings.getPortNumber(), on every address
// of the device, and broadcasts be.ppareit.swiftp.FTPSERVER_STARTED / FTPSERVER_FAILEDTOSTART /
// FTPSERVER_STOPPED.
package com.ppareit.swiftp

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Environment
import android.os.IBinder
import android.util.Log
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import org.apache.ftpserver.ConnectionConfigFactory
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.Authority
import org.apache.ftpserver.ftplet.UserManager
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory
import org.apache.ftpserver.usermanager.UserFactory
import org.apache.ftpserver.usermanager.impl.WritePermission

class FtpService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        appContext = applicationContext
        if (isRunning()) {
            sendBroadcast(Intent(ACTION_STARTED))
            return START_NOT_STICKY
        }
        try {
            server = createServer().apply { start() }
            sendBroadcast(Intent(ACTION_STARTED))
        } catch (e: Exception) {
            Log.e(TAG, "FTP server failed to start", e)
            server = null
            sendBroadcast(Intent(ACTION_FAILEDTOSTART))
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        server?.let {
            it.stop()
            server = null
            sendBroadcast(Intent(ACTION_STOPPED))
        }
        super.onDestroy()
    }

    private fun createServer(): FtpServer {
        val root = Environment.getExternalStorageDirectory()
        val anonymous = UserFactory().apply {
            name = UserManager.ANONYMOUS
            homeDirectory = root.absolutePath
            authorities = listOf<Authority>(WritePermission())
        }.createUser()
        val userManager = PropertiesUserManagerFactory().createUserManager().apply { save(anonymous) }
        val factory = FtpServerFactory()
        factory.userManager = userManager
        factory.connectionConfig = ConnectionConfigFactory().apply { isAnonymousLoginEnabled = true }
            .createConnectionConfig()
        factory.addListener("default", ListenerFactory().apply { port = FsSettings.getPortNumber() }.createListener())
        return factory.createServer()
    }

    companion object {
        private const val TAG = "FtpService"
        const val ACTION_START_FTPSERVER = "be.ppareit.swiftp.ACTION_START_FTPSERVER"
        const val ACTION_STOP_FTPSERVER = "be.ppareit.swiftp.ACTION_STOP_FTPSERVER"
        const val ACTION_STARTED = "be.ppareit.swiftp.FTPSERVER_STARTED"
        const val ACTION_STOPPED = "be.ppareit.swiftp.FTPSERVER_STOPPED"
        const val ACTION_FAILEDTOSTART = "be.ppareit.swiftp.FTPSERVER_FAILEDTOSTART"

        @Volatile
        private var server: FtpServer? = null
        private var appContext: Context? = null

        /** Whether the FTP server is up. */
        @JvmStatic
        fun isRunning(): Boolean = server?.isStopped == false

        /**
         * The address to reach the server at: the Wi-Fi address if there is one, else the first
         * non-loopback IPv4 address of the device, else the loopback address.
         */
        @JvmStatic
        fun getLocalInetAddress(): InetAddress {
            val wifi = appContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val ip = wifi?.connectionInfo?.ipAddress ?: 0
            if (ip != 0) {
                // WifiInfo keeps the IPv4 address with its first byte in the low bits.
                return InetAddress.getByAddress(ByteArray(4) { i -> (ip shr (8 * i)).toByte() })
            }
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.let { return it }
            return InetAddress.getLoopbackAddress()
        }
    }
}
