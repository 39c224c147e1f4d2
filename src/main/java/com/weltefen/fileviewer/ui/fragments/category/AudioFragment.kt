/*
 * Lists the audio files found by SystemFileViewModel in a RecyclerView and lets the user preview,
 * select and act on them. On creation the fragment wires its listeners, starts a full audio search
 * and shows a loading dialog. The result arrives on endFindFileLiveData, which closes the dialog
 * and fills the adapter. A long press puts the adapter into edit mode and opens the bottom
 * operation bar, whose callbacks rename, favorite, delete, share or copy the selected files.
 * Copying asks SDCardFileActivity for a destination, keeps the selection in tempSelectedList
 * across that round trip, copies in the background and then reloads the list.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wendanchakan.hct.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FileUtils
import com.solneto.xbqcore.utils.LogUtils
import com.solneto.xbqcore.utils.TimeUtils
import com.solneto.xbqcore.utils.ToastUtils
import com.weltefen.fileviewer.FvApplication
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.FileBean
import com.weltefen.fileviewer.database.bean.FileTypeEnum
import com.weltefen.fileviewer.databinding.FragmentAudioBinding
import com.weltefen.fileviewer.ui.adapter.SearchVideoAdapter
import com.weltefen.fileviewer.ui.misc.BottomFileMoreOperationManager
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import com.weltefen.fileviewer.utils.FilePreviewUtils
import com.weltefen.fileviewer.utils.ShareUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import java.io.File

class AudioFragment : BaseFragment<FragmentAudioBinding>(R.layout.fragment_audio) {

    val navOptions: NavOptions by inject()
    /**
     * Lazy because requireActivity() throws before the fragment is attached; the manager is first
     * built inside onActivityCreated, when an activity exists.
     */
    val bottomFileMoreOperationManager: BottomFileMoreOperationManager by lazy {
        BottomFileMoreOperationManager(requireActivity())
    }
    val adapter: SearchVideoAdapter = SearchVideoAdapter()
    /**
     * Koin passes the fragment's context as the view model's parameter when the view model is
     * first created.
     */
    val systemFileViewModel: SystemFileViewModel by viewModel { parametersOf(context) }
    /**
     * Keeps the files chosen for copying while SDCardFileActivity is open, because the copy only
     * runs later in onActivityResult.
     */
    var tempSelectedList: MutableList<FileBean> = mutableListOf()
    /**
     * Links the result from SDCardFileActivity back to the copy flow.
     */
    val REQUEST_CODE_COPY_FILE = 102

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Listeners and observers are set before findFile runs, so the adapter and an observer are
        // ready when the result is posted.
        initBottomFileMoreOperationListener()
        initObserver()
        initRecyclerView()
        initEvent()
        // Uses the same arguments as reloadData, so the first load and any reload ask for the same
        // list.
        systemFileViewModel.findFile(FileTypeEnum.AUDIO, "", 0, Integer.MAX_VALUE)
        DialogUtils.showLoadingDialog(context, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The copy runs only for a successful result of this request that carries
        // EXTRA_SELECTED_PATH; a cancel or a missing path leaves tempSelectedList as it is.
        if (requestCode == REQUEST_CODE_COPY_FILE && resultCode == Activity.RESULT_OK && data != null) {
            val result: String? = data.getStringExtra(SDCardFileActivity.EXTRA_SELECTED_PATH)
            if (result != null) {
                this.copyFileToSDCard(result, tempSelectedList)
            }
        }
    }

    override fun onPause() {
        // Leaving the screen drops edit mode and hides the bottom bar, so no selection carries
        // over a pause.
        adapter.cancelEdit()
        bottomFileMoreOperationManager.hideEditView()
        super.onPause()
    }

    private fun initBottomFileMoreOperationListener() {
        bottomFileMoreOperationManager.clickListener = object : BottomFileMoreOperationManager.OnButtonClickListener {
            override fun onFileRenameClick(files: ArrayList<FileBean>) {
                // The first callback ends edit mode; the second finds the adapter row whose
                // filePath matches the file it receives and redraws only that row.
                this@AudioFragment.bottomFileMoreOperationManager.renameFileBase( {
                    adapter.cancelEdit()
                }, {
                    val index: Int = adapter.data
                        .indexOfFirst {item -> item.filePath ==  it.filePath}
                    adapter.notifyItemChanged(index)
                })
            }

            override fun onFileSignClick(files: ArrayList<FileBean>) {
                files.forEach {
                    // Each file is stamped with the current time before it is saved; the success
                    // toast and the UI reset come from favoriteSystemFileLiveData in initObserver.
                    it.fileFavoriteTime = TimeUtils.currentTimestamp().time
                    it.isFavorite = true
                    systemFileViewModel.favoriteSystemFile(it)
                }
            }

            override fun onFileDeleteClick(files: ArrayList<FileBean>) {
                // If the fragment is detached there is no context, so nothing happens.
                val context = context ?: return

                // The first callback removes each deleted file from adapter.data by matching
                // filePath; the second ends edit mode.
                bottomFileMoreOperationManager.deleteFileBaseTip(context,
                    { item ->
                        val index = adapter.data
                            .indexOfFirst { f -> f.filePath == item.filePath }
                        adapter.data.removeAt(index)
                    }, {
                        this@AudioFragment.adapter.cancelEdit()
                    })
            }

            override fun onFileShareClick(files: ArrayList<FileBean>) {
                files.forEach{
                    val context = requireContext()
                    ShareUtils.bottomMenuShareFile(context, it)
                }
            }

            override fun onFileCopyClick(files: ArrayList<FileBean>) {
                // Clearing first keeps files from an earlier copy out of this one.
                tempSelectedList.clear()
                tempSelectedList.addAll(files)
                SDCardFileActivity.startForResult(this@AudioFragment, REQUEST_CODE_COPY_FILE)
            }

            override fun onCancelEdit() {
                adapter.cancelEdit()
            }

            override fun onSelectAllClick() {
                toggleSelect(false)
            }

            override fun onCancelSelectAllClick() {
                toggleSelect(true)
            }
        }
    }

    private fun initEvent() {
        // back press: leave edit mode first, otherwise navigate up
        handleOnBackPressed {
            if (adapter.isEdit()) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
            } else {
                findNavController().navigateUp()
            }
        }

        viewBinding.imageBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    private fun initObserver() {
        // These two streams are observed with empty bodies; only the end of a search and the
        // favorite result change the UI.
        systemFileViewModel.findOneFileLiveData.observe(viewLifecycleOwner) { /* ignore */ }
        systemFileViewModel.startFindFileLiveData.observe(viewLifecycleOwner) { /* ignore */ }
        // The whole result replaces the adapter's list; this is also where the progress dialog
        // from copyFileToSDCard is closed, after its reload finishes.
        systemFileViewModel.endFindFileLiveData.observe(viewLifecycleOwner) {
            DialogUtils.dismissProgressDialog()
            adapter.setList(it)
        }
        systemFileViewModel.favoriteSystemFileLiveData.observe(viewLifecycleOwner) {
            // Only a true result resets the screen; on false, edit mode and the selection stay as
            // they were.
            if (it) {
                adapter.cancelEdit()
                bottomFileMoreOperationManager.hideEditView()
                adapter.notifyDataSetChanged()
                ToastUtils.showShortToast(getString(R.string.tv_file_favorite_success))
            }
        }
    }

    private fun initRecyclerView() {
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (!this@AudioFragment.adapter.isEdit()) {
                    // 非编辑状态 预览文件
                    val item: FileBean = this@AudioFragment.adapter.getItem(position)
                    context?.let { ctx -> FilePreviewUtils.viewFile(ctx, item) }

                } else {
                    this@AudioFragment.adapter.apply {
                        // 编辑状态 点击选择或取消选择
                        val fileBean: FileBean = this.data[position]
                        fileBean.isChecked = !fileBean.isChecked
                        // After each toggle the bar gets the adapter's freshly computed selected
                        // list, so its selection follows every tap.
                        bottomFileMoreOperationManager.setSelectFileList(this.getSelectedList())
                        this.notifyDataSetChanged()
                    }
                }
            }
        })
        adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                this@AudioFragment.adapter.apply {
                    // 长按开启编辑模式 并选择本项
                    val fileBean: FileBean = this.data[position]
                    // The item is checked before edit mode is drawn, so the pressed row shows as
                    // selected; the bar gets data.size as the total and this item as the starting
                    // selection.
                    fileBean.isChecked = true
                    setEdit(true)
                    this.notifyDataSetChanged()
                    bottomFileMoreOperationManager.setTotalFileCount(this.data.size)
                    bottomFileMoreOperationManager.showEditView(arrayListOf(fileBean))
                }
                // Reports the long press as handled.
                return true
            }
        })

        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager =  LinearLayoutManager(context)
    }

    /**
     * 复制文件到SD卡
     */
    private fun copyFileToSDCard(copyPath: String, files: List<FileBean>): Unit {
        // The dialog is shown on the UI thread before the work moves to runNetworkIO, and it is
        // not dismissed here.
        DialogUtils.showProgressDialog(context, "粘贴中,请稍候...", false)
        AppExecutors.runNetworkIO {
            files.forEach {
                val oldName: String = it.fileName
                // The target name comes from FileUtils.getAvailableFileName for copyPath and the
                // original file name.
                val filename: String = FileUtils.getAvailableFileName(copyPath, oldName)
                val newFile = File(copyPath, filename)
                LogUtils.debug("fileUrl is " + it.filePath)
                // Local files are copied by path. Any other filePath is parsed as a Uri and
                // streamed through the ContentResolver, and it is skipped once the fragment has
                // lost its context.
                if (it.isLocalFile) {
                    FileUtils.copyFile(FvApplication.getInstance(), it.filePath, newFile.absolutePath)
                } else {
                    val uri: Uri = Uri.parse(it.filePath)
                    context?.let { ctx ->
                        FileUtils.writeStreamToFile(
                            ctx.contentResolver.openInputStream(uri),
                            newFile.absolutePath
                        )
                    }
                }
            }
            // The background thread waits 700 ms before it switches to the UI thread to reload.
            Thread.sleep(700)
            AppExecutors.runOnUi {
                reloadData()
            }
        }
    }

    /**
     * true selects every item and gives adapter.data to the bar as the selection; false clears
     * every item and gives the bar an empty list.
     */
    private fun toggleSelect(isSelected: Boolean): Unit {
        if (isSelected) {
            adapter.selectAll()
            val allList: MutableList<FileBean> = adapter.data
            bottomFileMoreOperationManager.setSelectFileList(allList)
        } else {
            adapter.unSelectAll()
            bottomFileMoreOperationManager.setSelectFileList(ArrayList())
        }
    }

    fun reloadData(): Unit {
        // The list is cleared and redrawn before the new search, so old rows are not shown; the
        // new result arrives through endFindFileLiveData.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        systemFileViewModel.findFile(FileTypeEnum.AUDIO, "", 0, Integer.MAX_VALUE)
    }
}
