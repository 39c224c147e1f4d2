/*
 * Shows the result of a finished video edit and lets the user rename it. The title, file path,
 * width and height come from the launching intent and are held in fields. The screen shows the
 * title and a Glide thumbnail of the file. Renaming goes through a dialog that posts a
 * `RenameEvent` on EventBus and then updates the shown title. Tapping the thumbnail opens another
 * instance of this same screen with the current field values.
 */
package com.dravetix.videoedit.activity

import android.content.DialogInterface
import android.content.Intent
import com.bumptech.glide.Glide
import com.dravetix.videoedit.R
import com.dravetix.videoedit.base.BaseActivity
import com.dravetix.videoedit.databinding.ActivityLocalVideoEditSucceedBinding
import com.dravetix.videoedit.model.EmptyViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.VideoEditDialogs
import unnamed.RenameEvent

class LocalVideoEditSucceedActivity : BaseActivity<ActivityLocalVideoEditSucceedBinding, EmptyViewModel>() {

    lateinit var title: String
    lateinit var videoPath: String
    var width: Int = 0
    var height: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_local_video_edit_succeed
    }

    override fun initView() {
        // The `!!` makes the screen throw a NullPointerException on open if the "title" or
        // "videoPath" extra is missing.
        title = intent.getStringExtra("title")!!
        videoPath = intent.getStringExtra("videoPath")!!
        // Width and height default to 0 when absent; here they are only stored and forwarded.
        width = intent.getIntExtra("width", 0)
        height = intent.getIntExtra("height", 0)
        viewBinding.titleLayout.tvTitleCenter.text = title
        viewBinding.titleLayout.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.rlVideoImage.setOnClickListener {
            // Reads the fields at click time, so a title renamed earlier carries over to the new
            // instance.
            val intent = Intent(this, LocalVideoEditSucceedActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            intent.putExtra("title", title)
            intent.putExtra("width", width)
            intent.putExtra("height", height)
            startActivity(intent)
        }
        viewBinding.btnRename.setOnClickListener {
            VideoEditDialogs.show(
                this,
                "重命名",
                title,
                "保存",
                object : VideoEditDialogs.OnConfirmListener {
                    override fun onConfirm(di: DialogInterface, text: String) {
                        di.dismiss()
                        // The event carries the path and the new text for any EventBus subscriber;
                        // the local title is updated only after it is posted.
                        EventBus.getDefault().post(RenameEvent(videoPath, text))
                        title = text
                        viewBinding.titleLayout.tvTitleCenter.text = title
                    }
                })
        }
        // Clicks on the export button are consumed without any action
        viewBinding.btnExport.setOnClickListener { }
        // Glide loads the video file by its path into the image view and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(videoPath).into(viewBinding.ivVideoImage)
    }

    override fun initObservers() {
    }

}
