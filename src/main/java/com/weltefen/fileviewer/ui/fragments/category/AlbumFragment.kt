/*
 * Lists the device's photo albums and opens a picture list for the tapped album. When the activity
 * is created, it sets up the list, observes the view model's album data, hooks up the back button
 * and then asks for the photo list. Each emitted album list replaces the adapter's contents
 * completely.
 */
package com.weltefen.fileviewer.ui.fragments.category

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.wendanchakan.hct.R
import com.weltefen.fileviewer.base.BaseFragment
import com.weltefen.fileviewer.database.bean.AlbumBean
import com.weltefen.fileviewer.databinding.FragmentAlbumBinding
import com.weltefen.fileviewer.ext.navigate
import com.weltefen.fileviewer.ui.adapter.SearchAlbumAdapter
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * 相册-文件夹列表
 */
class AlbumFragment : BaseFragment<FragmentAlbumBinding>(R.layout.fragment_album) {

    val navOptions: NavOptions by inject()

    val adapter = SearchAlbumAdapter()
    val systemFileViewModel by viewModel<SystemFileViewModel> { parametersOf(context) }

    private fun initEvent() {
        viewBinding.backButton.setOnClickListener {
            activity?.finish()
        }
    }

    private fun initObserver() {
        // The observer is tied to the view's lifecycle, so updates stop once the view is
        // destroyed; every emission clears the old rows before adding the new ones.
        systemFileViewModel.albumBeanLiveData.observe(viewLifecycleOwner) {
            adapter.data.clear()
            adapter.addData(it)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initRecyclerView() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            openPictureList(item)
        }
        viewBinding.recyclerview.adapter = adapter
        viewBinding.recyclerview.layoutManager = LinearLayoutManager(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list and observer are set up before the load request, so the first result has
        // somewhere to go.
        initRecyclerView()
        initObserver()
        initEvent()
        systemFileViewModel.getSystemPhotoList()
    }

    private fun openPictureList(item: AlbumBean) {
        // The tapped AlbumBean travels as the navigation argument to the picture list.
        val actionAlbumFragmentToImageList = AlbumFragmentDirections.actionAlbumFragmentToPictureListFragment(item)
        navigate(actionAlbumFragmentToImageList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
