/*
 * Extends the shared base activity with one optional preview player that follows the activity's
 * lifecycle. A screen registers its player once through setupVideoPlayer. After that, playVideo
 * and the pause, resume and destroy callbacks all act on it.
 */
package com.dravetix.videoedit.base

import androidx.databinding.ViewDataBinding
import com.dravetix.videoedit.view.CustomVideoPlayerView

/**
 * 视频编辑页面基类：xbqcore 的页面基类，加上预览视频的播放器
 */
abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel> :
    com.solneto.xbqcore.base.BaseActivity<VB, VM>() {

    /**
     * Only another name for viewBinding.
     */
    val binding: VB get() = viewBinding

    /**
     * Null until setupVideoPlayer runs, so playVideo and the lifecycle calls do nothing before
     * that.
     */
    private var player: CustomVideoPlayerView? = null

    /** 记住页面的播放器，并从头播放 path */
    fun setupVideoPlayer(player: CustomVideoPlayerView, path: String?) {
        this.player = player
        playVideo(path)
    }

    /** 用 setupVideoPlayer 记住的播放器从头播放 path */
    fun playVideo(path: String?) {
        player?.run {
            setUp(path, false, "")
            startPlayLogic()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player?.onVideoResume()
    }

    override fun onDestroy() {
        // The player is released before the base class tears the activity down.
        player?.release()
        super.onDestroy()
    }
}
