/*
 * Runs video edits off the main thread and reports each outcome through its own LiveData. Each
 * edit method shows a dialog, then on a ThreadUtils worker makes a new temp output file and calls
 * one VideoCommands operation. It then dismisses the dialog and posts either success with the
 * output path or an error after deleting that output. Most edits read their input from
 * currentVideoPath, while cutVideo, addVoice and addMusic take the input path as an argument. The
 * subtitles and toConcatVideos lists are filled by the add and remove methods and read by
 * generateZimu and concatVideosViaTS. hasChanged compares currentVideoPath with originalVideoPath,
 * which must be assigned first.
 */
package com.dravetix.videoedit.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dravetix.videoedit.base.BaseViewModel
import com.dravetix.videoedit.bean.DataResponse
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.ToastUtils
import unnamed.ZiMu
import unnamed.VideoEditDialogs
import unnamed.PathUtils
import unnamed.SubtitleWriter
import unnamed.ThreadUtils
import unnamed.VideoCommands

class VideoEditViewModel : BaseViewModel() {
    /**
     * Each operation has its own LiveData holding a DataResponse: the output file path on success,
     * a message on error. Values arrive through postValue from worker threads, so observers
     * receive them on the main thread, and a second post made before the first is delivered can
     * replace it.
     */
    var cutVideoLiveData = MutableLiveData<DataResponse<String>>()
    var addVoiceLiveData = MutableLiveData<DataResponse<String>>()
    var addMusicLiveData = MutableLiveData<DataResponse<String>>()
    var addCaptionLiveData = MutableLiveData<DataResponse<String>>()
    var changeSpeedLiveData = MutableLiveData<DataResponse<String>>()
    var muteVideoLiveData = MutableLiveData<DataResponse<String>>()
    var reverseVideoLiveData = MutableLiveData<DataResponse<String>>()
    var videoToGifLiveData = MutableLiveData<DataResponse<String>>()
    var concatVideoViaTSLiveData = MutableLiveData<DataResponse<String>>()
    var resizeLiveData = MutableLiveData<DataResponse<String>>()
    var compressLiveData = MutableLiveData<DataResponse<String>>()
    var rotateLiveData = MutableLiveData<DataResponse<String>>()
    var flipLiveData = MutableLiveData<DataResponse<String>>()

    /**
     * This is the input for most edits, and nothing in this class writes to it. For edits to build
     * on each other, a caller must store the path from a success response back here. Reading
     * value!! on a worker throws if it was never set.
     */
    var currentVideoPath = MutableLiveData<String>()
    // 添加字幕
    var subtitles: MutableList<ZiMu> = ArrayList()
    // 需要拼接的视频
    var toConcatVideos: MutableList<String> = ArrayList()
    /**
     * Must be assigned before hasChanged runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originalVideoPath: String
    /**
     * Also true when currentVideoPath has no value yet, since null never equals a String.
     */
    fun hasChanged(): Boolean {
        return originalVideoPath != currentVideoPath.value
    }
    /**
     * Uses the given videoPath, not currentVideoPath. startSecond and endSecond go to
     * VideoCommands.cutVideo unchecked, so a range such as 10 to 5 is left for that call to
     * handle.
     */
    fun cutVideo(context: Context, videoPath: String, startSecond: Int, endSecond: Int) {
        VideoEditDialogs.show(context, "提示", "正在剪切视频，请耐心等候", false)
        ThreadUtils.execute {
            // Each call gets its own output file. On failure it is deleted before the error is
            // posted, so a partial result is not left under a path the caller might use.
            val videoFile = PathUtils.newTempFile(context, ".mp4")
            val outVideoPath = videoFile.absolutePath
            val result = VideoCommands.cutVideo(startSecond, endSecond, videoPath, outVideoPath)
            // The dialog is dismissed before either branch posts, so it closes on success and on
            // failure alike.
            VideoEditDialogs.dismiss()
            if (!result) {
                FileUtils.deletePath(outVideoPath)
                cutVideoLiveData.postValue(DataResponse.error("视频剪切失败，请重试"))
            } else {
                cutVideoLiveData.postValue(DataResponse.success(outVideoPath))
            }
        }
    }

    fun muteVideo(context: Context) {
        VideoEditDialogs.show(context, "提示", "正在静音视频，请耐心等待", false)
        ThreadUtils.execute {
            val newPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // value!! is read on the worker, so the path used is whatever currentVideoPath holds
            // when the task starts, not when muteVideo was called.
            val result = VideoCommands.disableAudio(currentVideoPath.value!!, newPath)
            VideoEditDialogs.dismiss()
            if (result) {
                muteVideoLiveData.postValue(DataResponse.success(newPath))
            } else {
                FileUtils.deletePath(newPath)
                muteVideoLiveData.postValue(DataResponse.error("静音失败，请重试"))
            }
        }
    }

    fun videoFlip(context: Context) {
        VideoEditDialogs.show(context, "提示", "正在处理镜像翻转，请耐心等待", false)
        ThreadUtils.execute {
            val newPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            val result = VideoCommands.flipHorizontal(currentVideoPath.value!!, newPath)
            VideoEditDialogs.dismiss()
            if (result) {
                flipLiveData.postValue(DataResponse.success(newPath))
            } else {
                FileUtils.deletePath(newPath)
                flipLiveData.postValue(DataResponse.error("翻转失败，请重试"))
            }
        }
    }

    /**
     * Removes only the first element equal to zimu. Nothing happens if it is absent.
     */
    fun removeZimu(zimu: ZiMu) {
        subtitles.remove(zimu)
    }

    fun addVoice(
        context: Context,
        videoPath: String,
        audioPath: String,
        videoContainsVoice: Boolean,
        containsOriginalVoice: Boolean
    ) {
        VideoEditDialogs.show(context, "提示", "正在视频配音，请耐心等候", false)
        ThreadUtils.execute {
            val videoFile = PathUtils.newTempFile(context, ".mp4")
            val outVideoPath = videoFile.absolutePath
            // The mix command runs only when both flags are true. For example, (true, false) and
            // (false, true) both go to mergeVideoWithNewAudio.
            val result: Boolean = if (videoContainsVoice && containsOriginalVoice) {
                VideoCommands.mergeVideoAndAudioMix(audioPath, videoPath, outVideoPath)
            } else {
                VideoCommands.mergeVideoWithNewAudio(audioPath, videoPath, outVideoPath)
            }
            VideoEditDialogs.dismiss()
            if (!result) {
                FileUtils.deletePath(outVideoPath)
                addVoiceLiveData.postValue(DataResponse.error("配音失败，请重试"))
            } else {
                addVoiceLiveData.postValue(DataResponse.success(outVideoPath))
            }
        }
    }

    /**
     * Segments are converted in a fixed order, so the current video always comes first in the
     * joined result, followed by toConcatVideos in list order.
     */
    fun concatVideosViaTS(context: Context) {
        VideoEditDialogs.show(context, "提示", "正在拼接视频，请耐心等待", false)
        ThreadUtils.execute {
            val videoPaths = ArrayList<String>()

            val tsFile = PathUtils.newTempFile(context, ".ts")
            val path = tsFile.absolutePath
            val result = VideoCommands.convertMp4ToTs(currentVideoPath.value!!, path)
            // If the first conversion fails, the method returns early, so no entry from
            // toConcatVideos is converted.
            if (!result) {
                FileUtils.deletePath(path)
                VideoEditDialogs.dismiss()
                concatVideoViaTSLiveData.postValue(DataResponse.error("视频拼接失败，请重试"))
                return@execute
            } else {
                videoPaths.add(path)
            }

            var isOk = true
            // Stops at the first failed conversion. Its partial segment is deleted at once, and the
            // segments already converted are cleaned up just below.
            for (video in toConcatVideos) {
                val out = PathUtils.newTempFile(context, ".ts").absolutePath
                val success = VideoCommands.convertMp4ToTs(video, out)
                if (success) {
                    videoPaths.add(out)
                } else {
                    FileUtils.deletePath(out)
                    isOk = false
                    break
                }
            }

            // videoPaths already holds the current video's segment, so this loop also deletes that
            // segment, not just the ones made in the loop above.
            if (!isOk) {
                for (video in videoPaths) {
                    FileUtils.deletePath(video)
                }
                VideoEditDialogs.dismiss()
                concatVideoViaTSLiveData.postValue(DataResponse.error("视频拼接失败，请重试"))
                return@execute
            }

            // If toConcatVideos is empty, concatVideos still runs with a single segment built from
            // the current video.
            val outVideoPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            val success = VideoCommands.concatVideos(videoPaths, outVideoPath)
            // Segments are deleted whether concatVideos succeeds or not. On success only the .mp4
            // at outVideoPath remains.
            for (video in videoPaths) {
                FileUtils.deletePath(video)
            }
            VideoEditDialogs.dismiss()
            if (success) {
                concatVideoViaTSLiveData.postValue(DataResponse.success(outVideoPath))
            } else {
                FileUtils.deletePath(outVideoPath)
                concatVideoViaTSLiveData.postValue(DataResponse.error("视频拼接失败，请重试"))
            }
        }
    }

    /**
     * rotate goes to VideoCommands.rotateVideo as given, with no check here.
     */
    fun videoRotate(context: Context, rotate: String) {
        VideoEditDialogs.show(context, "提示", "正在旋转视频，请耐心等待", false)
        ThreadUtils.execute {
            val outVideoPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            val success =
                VideoCommands.rotateVideo(currentVideoPath.value!!, outVideoPath, rotate)
            VideoEditDialogs.dismiss()
            if (success) {
                rotateLiveData.postValue(DataResponse.success(outVideoPath))
            } else {
                FileUtils.deletePath(outVideoPath)
                rotateLiveData.postValue(DataResponse.error("旋转失败，请重试"))
            }
        }
    }

    fun addMusic(
        context: Context,
        videoPath: String,
        audioPath: String,
        videoContainsVoice: Boolean,
        containsOriginalVoice: Boolean,
        loop: Boolean
    ) {
        VideoEditDialogs.show(context, "提示", "正在添加背景音乐， 请耐心等候", false)
        ThreadUtils.execute {
            val videoFile = PathUtils.newTempFile(context, ".mp4")
            val outVideoPath = videoFile.absolutePath
            // The two flags choose one of four commands. Keeping the original audio picks
            // mergeVideoAndAudio when loop is true and mergeVideoAndAudioMix when it is false.
            // Otherwise loop picks mergeVideoWithAudioLoop or mergeVideoWithNewAudio. For example,
            // (true, true, loop=false) runs mergeVideoAndAudioMix.
            val result: Boolean = if (videoContainsVoice && containsOriginalVoice) {
                if (loop) {
                    VideoCommands.mergeVideoAndAudio(audioPath, videoPath, outVideoPath)
                } else {
                    VideoCommands.mergeVideoAndAudioMix(audioPath, videoPath, outVideoPath)
                }
            } else {
                if (loop) {
                    VideoCommands.mergeVideoWithAudioLoop(
                        audioPath, videoPath, outVideoPath)
                } else {
                    VideoCommands.mergeVideoWithNewAudio(
                        audioPath, videoPath, outVideoPath)
                }
            }
            VideoEditDialogs.dismiss()
            if (!result) {
                FileUtils.deletePath(outVideoPath)
                addMusicLiveData.postValue(DataResponse.error("添加背景音乐失败，请重试"))
            } else {
                addMusicLiveData.postValue(DataResponse.success(outVideoPath))
            }
        }
    }

    /**
     * crf goes to compressVideo as a string, unchecked.
     */
    fun videoCompress(context: Context, crf: String) {
        VideoEditDialogs.show(context, "提示", "正在压缩视频，请耐心等待", false)
        ThreadUtils.execute {
            val outVideoPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            val success =
                VideoCommands.compressVideo(currentVideoPath.value!!, outVideoPath, crf)
            VideoEditDialogs.dismiss()
            if (success) {
                compressLiveData.postValue(DataResponse.success(outVideoPath))
            } else {
                FileUtils.deletePath(outVideoPath)
                compressLiveData.postValue(DataResponse.error("压缩失败，请重试"))
            }
        }
    }

    fun generateZimu(context: Context, fontColor: String) {
        // With no subtitles the method returns after a toast, before any dialog is shown or file
        // is created.
        if (subtitles.isEmpty()) {
            ToastUtils.showShortToast("请先添加字幕")
            return
        }
        VideoEditDialogs.show(context, "提示", "正在合成字幕，请耐心等待", false)

        // The writer and both temp paths are set up on the calling thread. Only writing the .srt
        // and running the command happen on the worker.
        val subtitleWriter = SubtitleWriter()
        subtitleWriter.setSubtitles(subtitles)
        val srtPath = PathUtils.newTempFile(context, ".srt").absolutePath
        val outVideoPath = PathUtils.newTempFile(context, ".mp4").absolutePath

        ThreadUtils.execute {
            subtitleWriter.writeSrt(srtPath)
            // The command reads the .srt written just above, so the two steps must keep this
            // order.
            val result = VideoCommands.addSrtSubtitles(srtPath, currentVideoPath.value!!, outVideoPath)
            VideoEditDialogs.dismiss()
            if (result) {
                addCaptionLiveData.postValue(DataResponse.success(outVideoPath))
            } else {
                FileUtils.deletePath(outVideoPath)
                addCaptionLiveData.postValue(DataResponse.error("添加字幕失败，请重试"))
            }
        }
    }

    /**
     * Appends, so subtitles keep the order in which they were added when handed to the writer.
     */
    fun addZimu(zimu: ZiMu) {
        subtitles.add(zimu)
    }

    fun changeSpeed(context: Context, speedRate: Float) {
        VideoEditDialogs.show(context, "提示", "正在变速视频，请耐心等待", false)
        ThreadUtils.execute {
            val newPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // speedRate goes to changeSpeed unchecked.
            val result = VideoCommands.changeSpeed(speedRate, currentVideoPath.value!!, newPath)
            VideoEditDialogs.dismiss()
            if (result) {
                changeSpeedLiveData.postValue(DataResponse.success(newPath))
            } else {
                FileUtils.deletePath(newPath)
                changeSpeedLiveData.postValue(DataResponse.error("变速失败，请重试"))
            }
        }
    }

    fun reverseVideo(context: Context, reverseAudio: Boolean) {
        VideoEditDialogs.show(context, "提示", "正在倒放视频，请耐心等待", false)
        ThreadUtils.execute {
            val newPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // reverseAudio picks between two commands. Both write to the same newPath and report a
            // single result.
            val result = if (reverseAudio) {
                VideoCommands.reverseVideoAndAudio(currentVideoPath.value!!, newPath)
            } else {
                VideoCommands.reverseOnlyVideo(currentVideoPath.value!!, newPath)
            }
            VideoEditDialogs.dismiss()
            if (result) {
                reverseVideoLiveData.postValue(DataResponse.success(newPath))
            } else {
                FileUtils.deletePath(newPath)
                reverseVideoLiveData.postValue(DataResponse.error("倒放失败，请重试"))
            }
        }
    }

    fun videoToGif(context: Context, startMs: Long, endMs: Long) {
        // 判断视频时长，是否大于60秒
        if ((endMs - startMs) > 60 * 1000) {
            ToastUtils.showShortToast("时长不能大于60秒")
            return
        }
        VideoEditDialogs.show(context, "提示", "正在把视频转GIF，请耐心等待", false)
        ThreadUtils.execute {
            val gifPath = PathUtils.newTempFile(context, ".gif").absolutePath
            // A second temp file with a .png suffix is passed to convertToGif along with the gif
            // path.
            val palette = PathUtils.newTempFile(context, ".png").absolutePath
            val result =
                VideoCommands.convertToGif(startMs, endMs, palette, currentVideoPath.value!!, gifPath)
            VideoEditDialogs.dismiss()
            if (result) {
                videoToGifLiveData.postValue(DataResponse.success(gifPath))
            } else {
                FileUtils.deletePath(gifPath)
                videoToGifLiveData.postValue(DataResponse.error("转GIF失败，请重试"))
            }
        }
    }

    /**
     * Duplicates are kept, so the same path added twice is converted and joined twice.
     */
    fun addConcatVideos(videoFiles: List<String>) {
        toConcatVideos.addAll(videoFiles)
    }

    /**
     * Removes only the first matching occurrence of videoFile.
     */
    fun removeConcatVideos(videoFile: String) {
        toConcatVideos.remove(videoFile)
    }

    fun clearTempFiles(context: Context) {
        // Deletes the whole directory returned by PathUtils.getTempDir, so any posted output paths
        // inside it stop being valid.
        FileUtils.deletePath(PathUtils.getTempDir(context))
    }

    fun videoResize(context: Context, width: Int, height: Int) {
        VideoEditDialogs.show(context, "提示", "正在设置视频尺寸，请耐心等待", false)
        ThreadUtils.execute {
            val newPath = PathUtils.newTempFile(context, ".mp4").absolutePath
            // width and height go to resizeVideo unchecked, so zero or negative values are left
            // for that call to handle.
            val result = VideoCommands.resizeVideo(currentVideoPath.value!!, newPath, width, height)
            VideoEditDialogs.dismiss()
            if (result) {
                resizeLiveData.postValue(DataResponse.success(newPath))
            } else {
                FileUtils.deletePath(newPath)
                resizeLiveData.postValue(DataResponse.error("设置尺寸失败，请重试"))
            }
        }
    }
}
