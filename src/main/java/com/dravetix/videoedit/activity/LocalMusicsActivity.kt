/*
 * Lets the user pick one audio track and hands it back to the caller in one of two forms. initView
 * reads the title, file path and duration of each external audio entry from MediaStore, sorted by
 * title, and shows them through a recyclical setup on the RecyclerView. Tapping a row ends the
 * screen with that MusicContentInfo. The more-audio menu entry opens SelectorLocalAudioActivity
 * for a result, and onActivityResult forwards its string. Each path puts exactly one extra,
 * "musicContentInfo" or "audioInfo", next to RESULT_OK.
 */
package com.dravetix.videoedit.activity

import android.content.Intent
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.bean.MusicContentInfo
import com.dravetix.videoedit.databinding.ActivityLocalMusicsBinding
import com.dravetix.videoedit.databinding.ItemMediaStoreMusicBinding
import com.dravetix.videoedit.model.EmptyViewModel
import com.dravetix.videoedit.viewholder.BindingViewHolder
import com.solneto.xbqcore.utils.TimeUtils

/**
 * 选择音乐：列出媒体库里的音频，点一首返回 musicContentInfo；菜单“更多音频”按目录选择文件，返回 audioInfo
 */
class LocalMusicsActivity : BaseActivity<ActivityLocalMusicsBinding, EmptyViewModel>() {
    /**
     * Lets onActivityResult tell the reply of the more-audio selector apart from any other result.
     */
    private val requestCodeMoreAudio = 100

    override fun getLayoutId(): Int = R.layout.activity_local_musics

    override fun initView() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            title = "选择音乐"
        }
        // Filled only once, here, so media added while the screen is open does not show up.
        val musics = dataSourceTypedOf<MusicContentInfo>()
        // A null cursor skips the loop and leaves the list empty; use closes the cursor once the
        // loop ends.
        contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION),
            null, null, MediaStore.Audio.Media.TITLE
        )?.use {
            while (it.moveToNext()) {
                musics.add(MusicContentInfo().apply {
                    // The column indices follow the projection order: 0 is the title, 1 the file
                    // path, 2 the duration.
                    name = it.getString(0)
                    path = it.getString(1)
                    duration = it.getLong(2)
                })
            }
        }
        viewBinding.recyclerview.setup {
            withDataSource(musics)
            withLayoutManager(LinearLayoutManager(this@LocalMusicsActivity))
            withItem<MusicContentInfo, BindingViewHolder<ItemMediaStoreMusicBinding>>(R.layout.item_media_store_music) {
                // The click listener is set again on every bind, so a recycled row always returns
                // the item it currently shows.
                onBind({ BindingViewHolder(it) }) { _, item ->
                    binding.tvMusicName.text = item.name
                    binding.tvMusicDuration.text = TimeUtils.formatMinutesSeconds(item.duration)
                    binding.itemRoot.setOnClickListener {
                        // The whole item travels as a Parcelable, so the caller gets the name,
                        // path and duration together.
                        setResult(RESULT_OK, Intent().putExtra("musicContentInfo", item))
                        finish()
                    }
                }
            }
        }
    }

    override fun initObservers() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_local_musics, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishing without setResult leaves the result at RESULT_CANCELED.
            android.R.id.home -> finish()
            R.id.menu_more_audio ->
                startActivityForResult(Intent(this, SelectorLocalAudioActivity::class.java), requestCodeMoreAudio)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled selector or any other request code leaves this screen open.
        if (requestCode == requestCodeMoreAudio && resultCode == RESULT_OK && data != null) {
            // If the selector's reply has no audioInfo, a null string is forwarded under the same
            // key.
            setResult(RESULT_OK, Intent().putExtra("audioInfo", data.getStringExtra("audioInfo")))
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
