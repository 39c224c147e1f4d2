/*
 * Lets the user browse external storage for an audio file and returns its absolute path to the
 * caller. The view model loads a directory's entries into its `files` LiveData, and the observer
 * pushes each non-null list into the adapter. Directory taps and back presses both reassign
 * `currentDir` and then reload. So `currentDir` must always name the directory on screen, or back
 * navigation climbs from the wrong place. An audio tap ends the screen with RESULT_OK and an
 * "audioInfo" extra holding the path.
 */
package com.dravetix.videoedit.activity

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravetix.videoedit.R
import com.dravetix.videoedit.adapter.SelectorLocalAudioAdapter
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivitySelectorLocalAudioBinding
import com.dravetix.videoedit.databinding.ItemAudioFileBinding
import com.dravetix.videoedit.databinding.ItemDirectoryBinding
import com.dravetix.videoedit.model.SelectorLocalAudioViewModel
import java.io.File

class SelectorLocalAudioActivity : BaseActivity<ActivitySelectorLocalAudioBinding, SelectorLocalAudioViewModel>(), SelectorLocalAudioAdapter.ClickListener {

    lateinit var adapterSelectorLocal: SelectorLocalAudioAdapter
    /**
     * Fixed when the activity is created; it bounds back navigation and serves as the first
     * directory loaded.
     */
    var rootDir: File = Environment.getExternalStorageDirectory()
    var currentDir: File = rootDir

    override fun getLayoutId(): Int {
        return R.layout.activity_selector_local_audio
    }

    override fun initView() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.back_arrow)
            title = "选择音频文件"
        }
        initRecyclerView()
    }

    override fun initObservers() {
        viewModel.files.observe(this, Observer {
            // A null value is ignored, so the previous list stays on screen.
            if (it != null) adapterSelectorLocal.setDatas(it)
        })
    }

    private fun initRecyclerView() {
        adapterSelectorLocal = SelectorLocalAudioAdapter(this).apply { listener = this@SelectorLocalAudioActivity }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(viewBinding.recyclerView.context)
        viewBinding.recyclerView.adapter = adapterSelectorLocal
        viewModel.loadFiles(this, rootDir)
    }

    // Navigates one directory up, or closes the screen once back at the root directory
    override fun onBackPressed() {
        // Reference or path equality with the root decides between leaving and going up. For
        // example, from root/Music one back press loads root, and a second one finishes.
        if (currentDir == rootDir) {
            finish()
        } else {
            currentDir = currentDir.parentFile
            viewModel.loadFiles(this, currentDir)
        }
    }

    override fun onDestroy() {
        // Playback started from the list is stopped before the activity is torn down.
        adapterSelectorLocal.stopMp3()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow uses the same step-up-or-finish logic as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDirectoryClick(itemBinding: ItemDirectoryBinding) {
        // The adapter position is recovered from the tapped row's root view; `getItem` may return
        // null, and then the tap is ignored.
        val position = viewBinding.recyclerView.getChildLayoutPosition(itemBinding.root)
        adapterSelectorLocal.getItem(position)?.let {
            currentDir = it
            viewModel.loadFiles(this, it)
        }
    }

    override fun onAudioFileClick(itemBinding: ItemAudioFileBinding) {
        val position = viewBinding.recyclerView.getChildLayoutPosition(itemBinding.root)
        adapterSelectorLocal.getItem(position)?.let {
            // The absolute path is sent back as a string under "audioInfo" for the caller's result
            // handler.
            val intent = Intent().apply { putExtra("audioInfo", it.absoluteFile.toString()) }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
