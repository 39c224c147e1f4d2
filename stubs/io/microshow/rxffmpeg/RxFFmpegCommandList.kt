// Stand-in for RxFFmpeg (not served by Maven Central): the command list that
// unnamed/VideoCommands builds, one ffmpeg argument per entry.
package io.microshow.rxffmpeg

/** An ffmpeg argument list that starts with "ffmpeg" and "-y" (overwrite the output). */
class RxFFmpegCommandList : ArrayList<String>() {
    init {
        add("ffmpeg")
        add("-y")
    }

    /** Adds one argument and returns the list, so calls chain. */
    fun append(argument: String): RxFFmpegCommandList {
        add(argument)
        return this
    }

    /** The arguments as the array runCommand takes. */
    fun build(): Array<String> = toTypedArray()
}
