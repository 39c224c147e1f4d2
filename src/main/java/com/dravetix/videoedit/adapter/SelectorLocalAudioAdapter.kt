/*
 * RecyclerView adapter that lists a folder's entries as two kinds of row: audio files and
 * directories, chosen by File.isFile. Each bind fills the row from its File and wires its clicks.
 * A row tap forwards the row's binding to the ClickListener, while the play icon drives one
 * MediaPlayer shared by every row. Because mediaPlayer and currentPlayView are shared, stopMp3
 * runs before each playMp3 so that only one file plays at a time. setDatas replaces the whole list
 * and redraws every row.
 */
package com.dravetix.videoedit.adapter

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.videoedit.R
import com.dravetix.videoedit.databinding.ItemAudioFileBinding
import com.dravetix.videoedit.databinding.ItemDirectoryBinding
import com.dravetix.videoedit.viewholder.BindingViewHolder
import com.solneto.xbqcore.utils.FormatUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils
import java.io.File
import unnamed.AudioUtils

class SelectorLocalAudioAdapter(val context: Context, val layoutInflater: LayoutInflater = LayoutInflater.from(context)): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder, so the two
     * values must stay distinct.
     */
    val TYPE_FILE = 0
    val TYPE_DIRECTORY = 1

    var list = ArrayList<File>()
    var listener: ClickListener? = null

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Row whose icon was last switched to the stop image; stopMp3 does not clear it, so the toggle
     * check compares the tapped row against it.
     */
    private var currentPlayView: ItemAudioFileBinding? = null

    /**
     * Out-of-range positions such as -1 or list.size give null instead of throwing.
     */
    fun getItem(position: Int): File? {
        if (position >= 0 && position < list.size) {
            return list[position]
        }
        return null
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Decided by File.isFile at call time, so anything that is not a regular file, including a
     * path that no longer exists, gets a directory row.
     */
    override fun getItemViewType(position: Int): Int {
        val file = list[position]
        return if (file.isFile) {
            TYPE_FILE
        } else {
            TYPE_DIRECTORY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = list[position]
        if (file.isFile) {// 音频文件
            val fileHolder = holder as BindingViewHolder<*>
            // Audio metadata is read again on every bind, including when a row is rebound after
            // scrolling.
            val audioInfo = AudioUtils.getAudioInfo(file.absolutePath)
            val binding = fileHolder.binding as ItemAudioFileBinding
            binding.tvMusicDuration.text = TimeUtils.formatMinutesSeconds(audioInfo.durationMs)
            binding.tvMusicName.text = file.name
            binding.tvMusicSize.text = FormatUtils.formatSize(file.length())

            binding.playIcon.setOnClickListener {
                // Read before stopMp3, which releases and nulls the player; the value is null when
                // no player exists.
                val isPlaying = mediaPlayer?.isPlaying
                // 关闭所有播放
                stopMp3()
                // Tapping the current row while it is playing only stops playback. Any other tap
                // plays this file.
                if (currentPlayView != binding || isPlaying != true) {// 开始播放
                    playMp3(file, binding)
                }
            }

            binding.root.isClickable = true
            // The listener receives the row binding, not the File, and taps are ignored while
            // listener is null.
            binding.root.setOnClickListener {
                listener?.onAudioFileClick(binding)
            }

        } else {// 文件目录
            val directoryHolder = holder as BindingViewHolder<*>
            val binding = directoryHolder.binding as ItemDirectoryBinding
            binding.tvFileName.text = file.name
            binding.tvLastModified.text = FormatUtils.formatDate(file.lastModified())

            binding.root.isClickable = true
            binding.root.setOnClickListener {
                listener?.onDirectoryClick(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FILE) {
            val view = layoutInflater.inflate(R.layout.item_audio_file, parent, false)
            return BindingViewHolder<ItemAudioFileBinding>(view)
        }
        else if (viewType == TYPE_DIRECTORY) {
            val view = layoutInflater.inflate(R.layout.item_directory, parent, false)
            return BindingViewHolder<ItemDirectoryBinding>(view)
        } else {
            // Not reached for any type getItemViewType returns.
            throw Exception("canot create viewhodler with this type")
        }
    }

    // 关闭播放
    fun stopMp3() {
        // The player is stopped only while playing but is always released and cleared; if an
        // exception is thrown, mediaPlayer keeps its old value.
        mediaPlayer?.let {
            try {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
                mediaPlayer = null
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // The icon is reset even when no player existed, for example after the completion callback
        // already ran.
        currentPlayView?.apply {
            playIcon.setImageResource(R.drawable.play_voice_icon)
        }
    }

    // 播放mp3
    private fun playMp3(file: File, binding: ItemAudioFileBinding) {
        // On a null result the method shows a toast and returns, leaving currentPlayView and the
        // icons unchanged.
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(file))

        if (mediaPlayer == null) {
            ToastUtils.showShortToast("播放失败")
            return
        }

        mediaPlayer?.apply {
            // At natural end the player is released and cleared, so a later stopMp3 finds nothing
            // to stop and only resets the icon.
            setOnCompletionListener {
                it.release()
                mediaPlayer = null
                currentPlayView?.apply {
                    playIcon.setImageResource(R.drawable.play_voice_icon)
                }
            }

            start()

            // The row is recorded only after start succeeds, so tapping this row again stops
            // playback.
            currentPlayView = binding
            binding.playIcon.setImageResource(R.drawable.stop_voice_icon)
        }
    }

    /**
     * The given list is copied into the adapter's own list, and all rows are redrawn.
     */
    fun setDatas(data: List<File>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun onAudioFileClick(binding: ItemAudioFileBinding)
        fun onDirectoryClick(binding: ItemDirectoryBinding)
    }


}
