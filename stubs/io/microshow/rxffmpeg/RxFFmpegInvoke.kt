// Stand-in for RxFFmpeg (not served by Maven Central): runCommand runs the ffmpeg program found
// on PATH (Debian's package `ffmpeg`) through ProcessBuilder instead of the library's bundled
// native build, and returns its exit code.
package io.microshow.rxffmpeg

import android.util.Log
import java.io.File

class RxFFmpegInvoke private constructor() {

    /** Told when a command ends; every caller here passes null, so no member is called. */
    interface IFFmpegListener

    /**
     * Runs [command] (argv[0] is the program, "ffmpeg") and blocks until it ends. Returns the exit
     * code, 0 on success. ffmpeg's console output goes to the log; its input is /dev/null.
     */
    fun runCommand(command: Array<String>, listener: IFFmpegListener?): Int {
        val process = ProcessBuilder(*command)
            .redirectErrorStream(true)
            .redirectInput(ProcessBuilder.Redirect.from(File("/dev/null")))
            .start()
        process.inputStream.bufferedReader().forEachLine { Log.d(TAG, it) }
        return process.waitFor()
    }

    companion object {
        private const val TAG = "RxFFmpeg"
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance
    }
}
