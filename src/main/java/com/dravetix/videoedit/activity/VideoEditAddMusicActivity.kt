/*
 * Lets the user pick a music track, mix it into a video through the view model, preview the result
 * and return the mixed file's path to the caller. initView reads the "title" and "filePath"
 * extras, sets up the player and reads the file's metadata. The import button opens
 * LocalMusicsActivity for a result, and onActivityResult stores the pick in selectedMusic. The mix
 * button sends currentVideoPath and the checkbox options to viewModel.addMusic. The
 * addMusicLiveData observer then makes the output the new currentVideoPath, so repeated mixes
 * build on the previous output. Saving returns RESULT_OK with "filePath" only when
 * currentVideoPath differs from the original videoPath.
 */
package com.dravetix.videoedit.activity

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.bean.MusicContentInfo
import com.dravetix.videoedit.databinding.ActivityVideoAddMusicBinding
import com.dravetix.videoedit.model.VideoEditViewModel
import java.io.File

class VideoEditAddMusicActivity : BaseActivity<ActivityVideoAddMusicBinding, VideoEditViewModel>() {

    /**
     * Refreshed by retrieveVideoMetadata from currentVideoPath and passed to addMusic, so it
     * describes the file being mixed, not necessarily the original.
     */
    var hasAudio = false
    /**
     * Starts equal to videoPath and moves to each successful mix output; comparing it with
     * videoPath is how saving decides whether anything changed.
     */
    var currentVideoPath = ""
    var selectedMusic: MusicContentInfo? = null // 当前选中的音乐
    lateinit var videoPath: String
    lateinit var title: String
    /**
     * Milliseconds, parsed from METADATA_KEY_DURATION each time metadata is read.
     */
    var duration: Long = 0

    /**
     * Matched in onActivityResult to recognise the reply from LocalMusicsActivity.
     */
    val REQUEST_CODE_IMPORT_MUSIC = 100

    override fun getLayoutId(): Int = R.layout.activity_video_add_music

    override fun initObservers() {
        // 监听 addMusic 的返回值
        viewModel.addMusicLiveData.observe(this) { result ->
            result?.let {
                if (it.isSuccess) {
                    showToast("合成成功") // 显示成功消息
                    // 更新当前播放器的视频
                    currentVideoPath = it.data
                    // Re-read before playback so hasAudio reflects the mixed file for any later
                    // mix.
                    retrieveVideoMetadata()
                    playVideo(currentVideoPath)

                } else {
                    showToast(it.message)
                }
            }
        }
    }

    override fun initView() {
        // The !! throws if the caller did not supply both extras.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("filePath")!!

        viewBinding.titleLayout.tvTitleCenter.text = "视频配乐"
        viewBinding.titleLayout.llRight.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight.text = "保存"
        viewBinding.titleLayout.tvRight.visibility = View.VISIBLE
        viewBinding.titleLayout.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.titleLayout.llRight.setOnClickListener {
            // 点击保存按钮的逻辑
            saveVideo()
        }

        // retrieveVideoMetadata reads currentVideoPath, so this must be assigned before the call
        // below.
        currentVideoPath = videoPath
        // 设置标题
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_arrow)
            supportActionBar!!.title = "添加音乐"
        }

        setupVideoPlayer(viewBinding.playerView, videoPath)

        retrieveVideoMetadata()
        initButtonEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a missing Intent leaves selectedMusic and the label unchanged.
        if (requestCode == REQUEST_CODE_IMPORT_MUSIC && resultCode == RESULT_OK && data != null) {
            // 获取选中的音乐文件
            if (data.hasExtra("musicContentInfo")) {
                // A full MusicContentInfo is checked first; the plain "audioInfo" path is only
                // used when it is absent.
                selectedMusic = data.getParcelableExtra("musicContentInfo")
                viewBinding.tvSelectedMusic.text = selectedMusic!!.name
            } else if (data.hasExtra("audioInfo")) {
                val selectedMusicPath = data.getStringExtra("audioInfo")
                // Only the last path segment is shown, e.g. "/sdcard/Music/song.mp3" gives
                // "song.mp3".
                val fileName = File(selectedMusicPath).name

                val musicContentInfo = MusicContentInfo().apply {
                    name = fileName
                    path = selectedMusicPath
                }
                // 更新当前选中的音乐
                selectedMusic = musicContentInfo
                // 显示选中音乐的名称
                viewBinding.tvSelectedMusic.text = musicContentInfo.name
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right_edit_video, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow always cancels, discarding any mixed result.
                setResult(RESULT_CANCELED)
                finish()
            }
            // 保存
            R.id.menu_save -> {
                // Same rule as saveVideo: an unchanged path reports RESULT_CANCELED instead of
                // returning the original file.
                if (currentVideoPath == videoPath) {
                    setResult(RESULT_CANCELED)
                    finish()
                } else {
                    val resultIntent = Intent()
                    resultIntent.putExtra("filePath", currentVideoPath)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /* 用于设置添加音乐相关的按钮事件，包括选择音乐文件和混合音乐功能。
       1. importMusicButton 的点击事件：
          - 当用户点击导入音乐按钮时，调用 importMusic 方法，打开本地音乐选择界面。
       2. mixMusicButton 的点击事件：
          - 检查是否已选择音乐，如果未选择，则提示用户选择音乐。
          - 使用 viewModel.addMusic 方法将当前视频与选中的音乐进行混合处理。*/
    private fun initButtonEvent() {

        viewBinding.importMusicButton.setOnClickListener {
            importMusic()
        }
        // 处理合成按钮点击事件
        viewBinding.mixMusicButton.setOnClickListener {
            // Guards the mix until onActivityResult has set a selection.
            if (selectedMusic == null) {
                showToast("请先导入音乐") // 提示用户选择音乐
                return@setOnClickListener
            }

            selectedMusic?.let {
                // Mixes into currentVideoPath; the two checkboxes choose whether to keep the
                // video's own audio and whether to loop the music.
                viewModel.addMusic(
                    this, currentVideoPath, it.path.toString(),
                    hasAudio, viewBinding.cbContainsOriginalAudio.isChecked,
                    viewBinding.cbLoopMusic.isChecked
                )
            }
        }
    }

    // 跳转到 LocalMusicsActivity
    private fun importMusic() {
        val intent = Intent(this, LocalMusicsActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_IMPORT_MUSIC)
    }

    // 使用 MediaMetadataRetriever 获取视频的元数据
    private fun retrieveVideoMetadata() {
        val retriever = MediaMetadataRetriever().apply {
            setDataSource(currentVideoPath) // 设置数据源
        }

        // 提取视频包含音频的信息
        hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes" // 检查视频是否有音频
        // 提取视频的元数据信息
        duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() // 获取视频时长
        retriever.release() // 释放资源
    }

    /*用于保存视频，具体步骤如下：
    1. 比较当前视频路径与原始视频路径：
       - 如果两者相同，说明没有进行任何编辑，直接调用 setResult(RESULT_CANCELED) 并结束当前活动，返回取消的结果。
    2. 准备返回数据：
       - 如果视频路径不同，创建一个新的 Intent 来携带保存结果。
       - 将当前视频的文件路径放入 Intent 中，以便后续处理使用。
       - 调用 setResult(RESULT_OK, resultIntent) 标记操作成功，并传递结果。*/
    private fun saveVideo() {
        // 仅当视频路径发生变化时返回新的路径
        if (currentVideoPath == videoPath) {
            setResult(RESULT_CANCELED)
            finish()
        } else {
            val resultIntent = Intent()
            // Uses the same "filePath" key that initView reads, so a caller can pass the result
            // straight back into this screen.
            resultIntent.putExtra("filePath", currentVideoPath)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

}
