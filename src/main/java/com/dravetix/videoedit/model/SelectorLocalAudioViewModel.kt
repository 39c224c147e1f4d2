/*
 * Fills files with dir's visible children; a null listFiles result, as for a missing path, gives
 * an empty list.
 */
package com.dravetix.videoedit.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dravetix.videoedit.base.BaseViewModel
import java.io.File

/**
 * 一个目录下的子目录和音频文件，目录在前，各自按名称排序，隐藏文件不列出
 */
class SelectorLocalAudioViewModel : BaseViewModel() {
    val files = MutableLiveData<List<File>>()

    fun loadFiles(context: Context, dir: File) {
        val children = dir.listFiles()?.filter { !it.isHidden && (it.isDirectory || it.extension.lowercase() in AUDIO) }
        // false sorts before true, so directories lead; names compare lowercased, so a.mp3 comes
        // before B.wav.
        files.value = children.orEmpty().sortedWith(compareBy({ it.isFile }, { it.name.lowercase() }))
    }

    companion object {
        private val AUDIO = setOf("mp3", "m4a", "aac", "wav", "flac", "ogg", "amr")
    }
}
