// Stand-in for swiftp (not served by Maven Central): the FTP server's settings. The app sets
// none, so the port is the fixed default.
package com.ppareit.swiftp

object FsSettings {
    private const val DEFAULT_PORT = 2121

    /** The port FtpService listens on. */
    @JvmStatic
    fun getPortNumber(): Int = DEFAULT_PORT
}
