// Stand-in for swiftp (not served by Maven Central): turns the broadcasts
// be.ppareit.swiftp.ACTION_START_FTPSERVER / ACTION_STOP_FTPSERVER into starting / stopping
// FtpService.
package com.ppareit.swiftp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RequestStartStopReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = Intent(context, FtpService::class.java)
        when (intent.action) {
            FtpService.ACTION_START_FTPSERVER -> context.startService(service)
            FtpService.ACTION_STOP_FTPSERVER -> context.stopService(service)
        }
    }
}
