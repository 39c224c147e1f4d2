/*
 * Shows one image file full-screen, with share and edit actions and a title bar and action bar
 * that each tap on the image hides or shows. The path arrives as an intent extra. onCreate turns
 * it into a File, wires the click handlers, then calls initData, which builds a FileBean from the
 * file's metadata and loads the image with Glide. Editing opens IMGEditActivity for a result. On
 * success, the edited copy replaces the shown file, is redisplayed, and a refresh event is posted.
 */
package com.weltefen.fileviewer.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.wendanchakan.hct.R
import com.solneto.xbqcore.ext.ensureFileEditVip
import com.solneto.xbqcore.ext.ensureLoggedIn
import com.solneto.xbqcore.utils.FilePaths
import com.solneto.xbqcore.utils.FileUtils
import com.weltefen.fileviewer.base.BaseActivity
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.ActivityPhotoPerviewBinding
import com.weltefen.fileviewer.ext.toast
import com.weltefen.fileviewer.utils.ShareUtils
import me.kareluo.imaging.IMGEditActivity
import org.greenrobot.eventbus.EventBus
import unnamed.FileRefreshEvent
import java.io.File

class PhotoPreviewActivity:
    BaseActivity<ActivityPhotoPerviewBinding>(R.layout.activity_photo_perview)  {
    /**
     * The image currently shown. After a successful edit it points to the edited output, so later
     * shares and edits use the newest copy.
     */
    var file: File? = null
    /**
     * Tracks whether the title and action bars are visible. It starts true, so the first tap hides
     * both.
     */
    var isShowHandler = true
    var fileBean: FileBean? = null

    companion object {
        private var FILE_PATH_KEY = "FILEPATH"
        /**
         * The same code launches the editor and filters results in onActivityResult, so the two
         * stay in step.
         */
        private var REQUEST_CODE = 100
        fun getFileKey(): String {
            return FILE_PATH_KEY
        }

        fun start(context: Context, filePath: String) {
            context.startActivity(Intent(context, PhotoPreviewActivity::class.java).apply {
                putExtra(getFileKey(), filePath)
            })
        }

        fun getRequestCode(): Int {
            return REQUEST_CODE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK result for this request code is handled; a cancelled edit leaves the
        // shown file unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.apply {
                val savePath = getStringExtra(IMGEditActivity.EXTRA_IMAGE_SAVE_PATH)
                FileUtils.scanFile(this@PhotoPreviewActivity,savePath)
                file = File(savePath)
                initData()
                toast("已保存在 历史-文件编辑中")
                // Posts a FileRefreshEvent tagged with the IMAGE type name after the edited file
                // has been scanned and shown.
                EventBus.getDefault().post(
                    FileRefreshEvent(
                        FileTypeEnum.IMAGE.name))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edit output paths are built under editPhotoDir, so the folder is created before any
        // edit starts.
        if (!FilePaths.editPhotoDir.exists()) {
            FilePaths.editPhotoDir.mkdirs()
        }
        // Reads the path under the same key that start writes.
        file = File(intent.getStringExtra(FILE_PATH_KEY))

        initEvent()
        initData()
    }
    private fun initData() {
        // initData runs after onCreate and again after each successful edit. Each run rebuilds
        // fileBean from whatever file currently points to.
        viewBinding.tvTitleCenter.text = file!!.name
        val name = file!!.name
        val fileSize = file!!.length()
        val modifiedDate = file!!.lastModified()
        val filePath = file!!.absolutePath
        fileBean = FileBean(name,false, fileSize,modifiedDate,filePath)
        Glide.with(this).load(fileBean!!.filePath).into(viewBinding.ivPhoto)
    }

    private fun initEvent() {
        viewBinding.ivPhoto.setOnClickListener {
            showOrHideHandler()
        }
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.llShare.setOnClickListener {
            // Share reads fileBean, so it always reflects the most recent initData.
            fileBean?.let { bean ->
                ShareUtils.bottomMenuShareFile(this, bean)
            }
        }
        viewBinding.llEdit.setOnClickListener {
            //编辑文件
            val editPhotoOutputPath: String by lazy {
                FilePaths.editPhotoDir.absolutePath + "/" +
                        FileUtils.getAvailableFileName(
                            FilePaths.editPhotoDir.absolutePath,
                            file?.name
                        )
            }
            // The editor opens only after both the login check and the VIP check invoke their
            // blocks.
            ensureLoggedIn {
                ensureFileEditVip {
                    IMGEditActivity.start(this,
                        Uri.fromFile(file),
                        editPhotoOutputPath,
                        getRequestCode()
                    )
                }
            }

        }
    }

    private fun showOrHideHandler() {
        // The flag is flipped before the branch, so the branch applies the new state.
        isShowHandler = !isShowHandler

        if (isShowHandler) {
            viewBinding.titleRoot.visibility = View.VISIBLE
            viewBinding.llHandlerLayout.visibility = View.VISIBLE
        } else {
            viewBinding.titleRoot.visibility = View.GONE
            viewBinding.llHandlerLayout.visibility = View.GONE
        }
    }

}
