/*
 * Declares the Koin dependency graph: one shared instance built by DatabaseFactory, one view-model
 * definition per screen, a LoadingObserver, and a navigation-options factory. Koin fills each
 * get() argument by type from definitions in the loaded modules. Three definitions also take a
 * Context, which the caller must pass as a parameter when it resolves them.
 */
package com.weltefen.fileviewer

import android.content.Context
import androidx.navigation.NavOptions
import com.wendanchakan.hct.R
import com.solneto.btsearch.ui.misc.LoadingObserver
import com.solneto.xbqcore.ui.LoginViewModel
import com.solneto.xbqcore.ui.viewmodel.VIPIdentificationViewModel
import com.weltefen.fileviewer.ui.fragments.category.AlbumViewModel
import com.weltefen.fileviewer.ui.fragments.category.CategoryViewModel
import com.weltefen.fileviewer.ui.fragments.category.EbooksViewModel
import com.weltefen.fileviewer.ui.fragments.category.InstallerViewModel
import com.weltefen.fileviewer.ui.fragments.category.OfficeFileListViewModel
import com.weltefen.fileviewer.ui.fragments.category.OfficeFileViewModel
import com.weltefen.fileviewer.ui.fragments.category.OtherTypeViewModel
import com.weltefen.fileviewer.ui.fragments.category.PictureListViewModel
import com.weltefen.fileviewer.ui.fragments.category.PictureViewModel
import com.weltefen.fileviewer.ui.fragments.category.VideoViewModel
import com.weltefen.fileviewer.ui.fragments.category.ZipViewModel
import com.weltefen.fileviewer.ui.fragments.history.CollectSignViewModel
import com.weltefen.fileviewer.ui.fragments.history.HistoryViewModel
import com.weltefen.fileviewer.ui.fragments.history.TransportHistoryViewModel
import com.weltefen.fileviewer.ui.fragments.history.VisitHistoryViewModel
import com.weltefen.fileviewer.ui.fragments.setting.ShareAPPViewModel
import com.weltefen.fileviewer.ui.fragments.setting.SuggestionFeedbackViewModel
import com.weltefen.fileviewer.ui.fragments.setting.UserAgreementViewModel
import com.weltefen.fileviewer.ui.viewmodel.FindDirectoryViewModel
import com.weltefen.fileviewer.ui.viewmodel.SDCardFileViewModel
import com.weltefen.fileviewer.ui.viewmodel.SelfFileViewModel
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.DatabaseFactory

val appModule: Module = module {
    // single builds the instance lazily on first request and then shares it. The get() argument is
    // resolved by type, so a matching definition must exist in a loaded module, or the first
    // resolution throws.
    single{ DatabaseFactory().create(get())}
    viewModel { CategoryViewModel() }
    viewModel { HistoryViewModel() }
    viewModel { OfficeFileViewModel() }
    viewModel { OfficeFileListViewModel() }
    // Each viewModel definition is tied to the requesting owner's ViewModelStore. A configuration
    // change reuses the instance, and get() runs only when a new one is created.
    viewModel { VisitHistoryViewModel(get()) }
    viewModel { CollectSignViewModel() }
    viewModel { TransportHistoryViewModel(get()) }
    viewModel { VIPIdentificationViewModel() }
    viewModel { SuggestionFeedbackViewModel() }
    viewModel { ShareAPPViewModel() }
    viewModel { UserAgreementViewModel() }
    viewModel { AlbumViewModel() }
    viewModel { PictureListViewModel() }
    viewModel { VideoViewModel() }
    viewModel { InstallerViewModel() }
    viewModel { ZipViewModel() }
    viewModel { EbooksViewModel() }
    viewModel { OtherTypeViewModel() }
    viewModel { SelfFileViewModel(get()) }
    viewModel { LoginViewModel() }
    viewModel { PictureViewModel() }
    viewModel { FindDirectoryViewModel(get()) }
    // The context is passed in as a definition parameter
    viewModel { (context: Context) -> SystemFileViewModel(context, get()) }
    // The caller must supply the Context with parametersOf. Without it, the destructured parameter
    // cannot be read and resolution fails.
    viewModel { (context: Context) -> SDCardFileViewModel(context, get()) }

    // Because this is a single, the Context from the first resolution builds the one cached
    // observer. Parameters passed on later requests are not used.
    single { (context: Context) -> LoadingObserver(context) }

    // factory returns a new NavOptions on every injection, so callers never share a builder
    // result.
    factory {
        // The pop animations mirror the forward ones: going back slides the old screen in from the
        // left and the current one out to the right.
        NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right) // 进入动画
            .setExitAnim(R.anim.slide_out_left) // 出动画
            .setPopEnterAnim(R.anim.slide_in_left) // 回退进入动画
            .setPopExitAnim(R.anim.slide_out_right) // 回退出去动画
            .build()
    }
}
