// Stand-in for RxFFmpeg (not served by Maven Central): runCommand runs the ffmpeg program found
// on PATH (Debian's package `ffmpeg`) through ProcessBuilder instead of the library's bundled
// native build, and returns its exit code.
package io.microshow.rxffmpeg

import android.util.Log
import java.io.File

class RxFFmpegInvoke private constructor() {

    /** Told when a command ends: onFinish on exit code 0, onError otherwise. */
    interface IFFmpegListener {
        fun onFinish()
        fun onError(message: String)
    }

    /**
     * Runs [command] (argv[0] is the program, "ffmpeg") and blocks until it ends. Returns the exit
     * code, 0 on success. ffmpeg's console output goes to the log, and its last line is the message
     * onError gets; its input is /dev/null.
     */
    fun runCommand(command: Array<String>, listener: IFFmpegListener?): Int {
        val process = ProcessBuilder(*command)
            .redirectErrorStream(true)
            .redirectInput(ProcessBuilder.Redirect.from(File("/dev/null")))
            .start()
        var lastLine = ""
        process.inputStream.bufferedReader().forEachLine { line ->
            Log.d(TAG, line)
            lastLine = line
        }
        val exitCode = process.waitFor()
        if (exitCode == 0) {
            listener?.onFinish()
        } else {
            listener?.onError(lastLine)
        }
        return exitCode
    }

    companion object {
        private const val TAG = "RxFFmpeg"
        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance
    }
}
