/*
 * Wraps a Koin ViewModel lookup as a no-argument function, so a SelfFileViewModel is fetched
 * through the stored owner, qualifier and parameters only when invoked.
 */
package com.weltefen.fileviewer.ui.fragments.history

import androidx.lifecycle.ViewModelStoreOwner
import com.weltefen.fileviewer.ui.viewmodel.SelfFileViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CollectSignFragmentViewModelProvider(
    private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?
) : Lambda<SelfFileViewModel>(0), Function0<SelfFileViewModel> {
    override fun invoke(): SelfFileViewModel {
        // The ViewModel is kept in the owner's ViewModelStore, so repeated calls on the same owner
        // get the existing instance instead of a new one.
        return owner.getViewModel(SelfFileViewModel::class, qualifier, parameters)
    }
}
