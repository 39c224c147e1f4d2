/*
 * Builds ffmpeg argument lists for video editing tasks and runs each one through RxFFmpegInvoke,
 * reporting success as a Boolean. Each method follows the same path: it appends arguments in
 * ffmpeg order to an RxFFmpegCommandList, logs the formatted list, builds it and runs it with no
 * progress listener. A zero exit code becomes true, while a non-zero code or any Exception thrown
 * during the run becomes false after the error is logged. The object holds no state, so calls do
 * not depend on each other, although convertToGif runs two commands in sequence and stops after
 * the first if it fails.
 */
package unnamed

import com.solneto.xbqcore.utils.LogUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke

object VideoCommands {
    /**
     *  ffmpeg -i input.mp4  -ss 00:00:00.000 -t 10 -vcodec copy -acodec copy   output.mp4

    参数说明：

    -i 视频输入路径

    -ss 开始帧时间 值格式：HH:mm:ss.SSS

    -t 截取视频时长（秒）

    -vcodec 截取类型 copy

    -acodec 音频流类型 copy

     */
    fun cutVideo(startTime: Int, endTime: Int, videoPath: String, outVideoPath: String): Boolean {
        // startTime and endTime are in seconds, and -t takes a length rather than an end point, so
        // 5 and 15 give "-ss 5 -t 10".
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath).append("-ss").append(startTime.toString()).append("-t")
            .append((endTime - startTime).toString()).append("-vcodec").append("copy")
            .append("-acodec").append("copy").append(outVideoPath)
        LogUtils.debug("cutVideo， cmd: " + CommandFormatter.format(commands))
        return try {
            // runCommand returns the ffmpeg exit code, and only 0 counts as success; every method
            // below uses the same check.
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     *  ffmpeg -i input.mp4  -crf 30 -r 30 -vcodec libx264 -preset superfast output.mp4
     *  -crf 值为 0 / 23 / 51，默认23，数值越大，压缩率越高，质量越差
     */
    fun compressVideo(videoPath: String, outVideoPath: String, crf: String): Boolean {
        // crf is inserted as given, for example "28". The output is re-encoded with libx264 at a
        // fixed 30 frames per second, so the input frame rate is not kept.
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath).append("-crf").append(crf).append("-r").append("30")
            .append("-vcodec")
            .append("libx264").append("-preset")
            .append("superfast").append(outVideoPath)
        LogUtils.debug("convertMp4ToTs， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * ffmpeg -i input.mp4  -an -vcodec copy   output.mp4
     */
    fun disableAudio(videoPath: String, outVideoPath: String): Boolean {
        // -an drops every audio stream and -vcodec copy keeps the video data unchanged, so nothing
        // is re-encoded.
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath)
            .append("-an")
            .append("-vcodec")
            .append("copy")
            .append(outVideoPath)
        LogUtils.debug("disableAudio， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * ffmpeg -i input.mp4 -vf reverse output.mp4
     */
    fun reverseOnlyVideo(videoPath: String, outVideoPath: String): Boolean {
        // Only the video filter reverses frames, and no audio option is given, so any audio track
        // is written in its original order. The reverse filter holds the whole clip in memory
        // before it emits frames.
        val commands = RxFFmpegCommandList().append("-i").append(videoPath)
            .append("-vf").append("reverse")
            .append(outVideoPath)
        LogUtils.debug("reverseOnlyVideo， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * ffmpeg –i input_file –vf reverse –af areverse output_file
     */
    fun reverseVideoAndAudio(videoPath: String, outVideoPath: String): Boolean {
        // Adds areverse so that, unlike reverseOnlyVideo, the audio is reversed along with the
        // video frames.
        val commands = RxFFmpegCommandList().append("-i").append(videoPath)
            .append("-vf").append("reverse").append("-af").append("areverse")
            .append("-preset").append("superfast").append(outVideoPath)
        LogUtils.debug("reverseVideoAndAudio， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }


    /**
     * ffmpeg -i input.mp4 -i input.mp3 -filter_complex "[1:a]aloop=loop=-1:size=2e+09[a1]" -map 0:v:0 -map [a1]:a:0 -shortest output.mp4
     */
    fun mergeVideoWithAudioLoop(
        audioPath: String,
        videoPath: String,
        outVideoPath: String
    ): Boolean {
        // The video path is input 0 and the audio path is input 1, even though audioPath is the
        // first parameter. aloop=loop=-1 repeats the audio without end, and -shortest stops the
        // output when the video stream ends. Only the first video stream and the looped audio are
        // mapped, so the video's own audio is dropped.
        val commands =
            RxFFmpegCommandList().append("-i").append(videoPath).append("-i")
                .append(audioPath).append("-filter_complex")
                .append("[1:a]aloop=loop=-1:size=2e+09[a1]").append("-map").append("0:v:0").append(
                    "-map"
                ).append("[a1]:a:0").append(
                    "-shortest"
                ).append(outVideoPath)
        LogUtils.debug("mergeVideoWithNewAudioWithAudioLoop， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * ffmpeg -i input.mp4 -c copy -metadata:s:v:0 rotate=90 output.mp4
     */
    fun rotateVideo(videoPath: String, outPath: String, angle: String): Boolean {
        // -c copy keeps every stream unencoded and only sets the rotate tag of the first video
        // stream, so an angle of "90" yields "rotate=90".
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath).append("-c").append("copy").append("-metadata:s:v:0").append(
                "rotate=$angle"
            ).append(outPath)
        LogUtils.debug("convertMp4ToTs， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    // Mixes the looped audio file into the video's own audio track
    fun mergeVideoAndAudio(audioPath: String, videoPath: String, outVideoPath: String): Boolean {
        // Input 0 is the video and input 1 the audio file, and amix mixes the looped audio with
        // the video's own audio. The graph reads [0:a], so the video must carry an audio stream.
        // Because the looped input never ends, -shortest is what ends the output.
        val commands = RxFFmpegCommandList().append("-i").append(videoPath).append("-i")
            .append(audioPath).append("-filter_complex")
            .append("[1:a]aloop=loop=-1:size=2e+09[a1];[0:a][a1]amix").append("-shortest")
            .append(outVideoPath)
        LogUtils.debug("mergeVideoAndAudio， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    // Mixes both audio tracks, padding each, and keeps the video stream of the first input
    fun mergeVideoAndAudioMix(audioPath: String, videoPath: String, outVideoPath: String): Boolean {
        // apad extends both audio tracks with silence without end, so amix with duration=longest
        // would not stop on its own. -shortest cuts the output when the mapped video stream 0:v:0
        // ends.
        val commands = RxFFmpegCommandList().append("-i").append(videoPath).append("-i")
            .append(audioPath)
            .append("-filter_complex").append("[0:a]apad[a0];[1:a]apad[a1];[a0][a1]amix=inputs=2:duration=longest:dropout_transition=2[a3]")
            .append("-map").append("0:v:0").append("-map").append("[a3]:a:0").append("-shortest")
            .append(outVideoPath)
        LogUtils.debug("mergeVideoAndAudio， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * ffmpeg -i input.mp4 -i input.mp3 -vcodec copy -acodec aac -af apad -strict experimental -map 0:v:0 -map 1:a:0 -shortest output.mp4
     */
    fun mergeVideoWithNewAudio(
        audioPath: String,
        videoPath: String,
        outVideoPath: String
    ): Boolean {
        // The video is copied and the new audio is encoded as AAC. apad pads that audio with
        // silence so that -shortest ends the output with the video rather than with shorter audio.
        // Only the video of input 0 and the audio of input 1 are mapped.
        val commands =
            RxFFmpegCommandList().append("-i").append(videoPath).append("-i").append(audioPath)
                .append("-vcodec").append("copy").append("-acodec").append("aac").append("-af")
                .append("apad").append("-strict").append("experimental").append("-map")
                .append("0:v:0").append("-map").append("1:a:0").append("-shortest")
                .append(outVideoPath)
        LogUtils.debug("mergeVideoWithNewAudio， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    // Two passes: generates a palette first, then renders the GIF with it
    fun convertToGif(
        startTimeMs: Long,
        endTimeMs: Long,
        tmpPalettePath: String,
        videoPath: String,
        outGifPath: String
    ): Boolean {
        // Formats startTimeMs as HH:mm:ss.SSS. For example, 3723456 ms splits into 1 hour, 2
        // minutes, 3 seconds and 456 ms, which gives "01:02:03.456".
        val startMillis = startTimeMs % 1000
        val startTimeStr = "%02d".format(startTimeMs / (60 * 60 * 1000)) +
                ":" + "%02d".format(startTimeMs % (60 * 60 * 1000) / (60 * 1000)) +
                ":" + "%02d".format(startTimeMs % (60 * 1000) / 1000) +
                "." + "%03d".format(startMillis)

        // The length uses the same layout, built from whole seconds plus the leftover
        // milliseconds. An end of 3728456 minus a start of 3723456 is 5000 ms, which gives
        // "00:00:05.000".
        val durationTime = endTimeMs - startTimeMs
        val durationSeconds: Long = durationTime / 1000
        val ms: Long = durationTime % 1000
        val durationStr = "%02d".format(durationSeconds / (60 * 60)) +
                ":" + "%02d".format(durationSeconds % (60 * 60) / 60) +
                ":" + "%02d".format(durationSeconds % 60) +
                "." + "%03d".format(ms)

        var ret: Int
        // In the first pass, -ss and -t come before -i, so they restrict the input being read. The
        // sampled frames go through the same fps and scale filters as in the second pass, and
        // palettegen writes the palette image to tmpPalettePath.
        val paletteCommands = RxFFmpegCommandList().append("-ss").append(startTimeStr).append("-t")
            .append(durationStr).append("-i").append(videoPath).append("-vf")
            .append("fps=15,scale=144:-1:flags=lanczos,palettegen").append(
                tmpPalettePath
            )
        LogUtils.debug("convertToGif generate palette， cmd: " + CommandFormatter.format(paletteCommands))
        // An exception is turned into -1 so that it takes the same early-return path as a non-zero
        // exit code.
        ret = try {
            RxFFmpegInvoke.getInstance().runCommand(paletteCommands.build(), null)
        } catch (e: Exception) {
            LogUtils.error(e)
            -1
        }
        // The second pass reads the palette file, so it runs only after the first pass exits with
        // 0.
        if (ret != 0) {
            return false
        }

        // In the second pass, the palette is input 1, and paletteuse maps the scaled frames [x]
        // onto its colors. scale=144:-1 gives frames 144 pixels wide, with the height kept in
        // proportion.
        val convertCommands =
            RxFFmpegCommandList().append("-ss").append(startTimeStr).append("-t")
                .append(durationStr).append("-i").append(videoPath).append("-i")
                .append(tmpPalettePath).append("-filter_complex")
                .append("fps=15,scale=144:-1:flags=lanczos[x];[x][1:v]paletteuse").append(
                    outGifPath
                )
        LogUtils.debug("convertToGif， cmd: " + CommandFormatter.format(convertCommands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(convertCommands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * ffmpeg -i input.mp4  -vf hflip output.mp4
     */
    fun flipHorizontal(videoPath: String, outPath: String): Boolean {
        // hflip mirrors each frame left to right. Because a video filter is applied, the video is
        // re-encoded rather than copied.
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath).append("-vf").append("hflip").append(outPath)
        LogUtils.debug("convertMp4ToTs， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * The subtitles filter draws the SRT text into the video frames, so the text cannot be
     * switched off in the output. srtPath is placed inside the filter string exactly as given.
     */
    fun addSrtSubtitles(srtPath: String, videoPath: String, outVideoPath: String): Boolean {
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath).append("-vf").append("subtitles=$srtPath").append(outVideoPath)
        LogUtils.debug("addSrtSubtitles， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    // Changes the playback speed of video and audio by the given factor
    fun changeSpeed(speed: Float, videoPath: String, outVideoPath: String): Boolean {
        // The video timestamps are scaled by the inverse of speed and the audio tempo by speed
        // itself. For example, 2.0 gives setpts=0.5*PTS and atempo=2.0, which halves the length.
        // The graph reads [0:a], so the input must have an audio stream.
        val commands =
            RxFFmpegCommandList().append("-i").append(videoPath).append("-filter_complex").append(
                "[0:v]setpts=${1 / speed}*PTS[v];[0:a]atempo=$speed[a]"
            ).append("-map").append("[v]").append("-map").append("[a]").append(outVideoPath)
        LogUtils.debug("changeSpeed， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * 参数说明：
     *
    -c 仅复制码流不重新编码

    -bsf:v 给编码器添加比特流过滤器 h264_mp4toannexb

    h264_mp4toannexb 用来提取SPS和PPS数据，然后在关键帧(I帧)前面添加头信息并将SPS和PPS数据放在它前面。
     */
    fun convertMp4ToTs(videoPath: String, outVideoPath: String): Boolean {
        // -f mpegts sets the container explicitly, whatever the extension of outVideoPath. MPEG-TS
        // files can be joined by the byte-level concat protocol that concatVideos uses.
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath).append("-c").append("copy").append("-bsf:v")
            .append("h264_mp4toannexb").append("-f").append("mpegts").append(outVideoPath)
        LogUtils.debug("convertMp4ToTs， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * -c copy 仅复制码流不重新编码

    -bsf:a aac_adtstoasc 调用比特流过滤器 aac_adtstoasc
     */
    fun concatVideos(videoFiles: List<String>, outVideoPath: String): Boolean {
        // The paths are joined into one concat protocol input, so ["a.ts", "b.ts"] becomes
        // "concat:a.ts|b.ts". The protocol joins files byte by byte, which suits MPEG-TS segments
        // like those convertMp4ToTs writes.
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoFiles.joinToString("|", "concat:")).append("-c").append("copy")
            .append("-bsf:a").append("aac_adtstoasc").append(outVideoPath)
        LogUtils.debug("convertMp4ToTs， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }

    /**
     * ffmpeg -i input.mp4 -s 960x540 output.mp4
     */
    fun resizeVideo(videoPath: String, outPath: String, width: Int, height: Int): Boolean {
        // A width of 960 and a height of 540 give "-s 960x540". Frames are scaled to that exact
        // size, so the aspect ratio changes if the two values do not match the source proportions.
        val commands = RxFFmpegCommandList().append("-i")
            .append(videoPath).append("-s").append("${width}x$height").append(outPath)
        LogUtils.debug("convertMp4ToTs， cmd: " + CommandFormatter.format(commands))
        return try {
            RxFFmpegInvoke.getInstance().runCommand(commands.build(), null) == 0
        } catch (e: Exception) {
            LogUtils.error(e)
            false
        }
    }
}
