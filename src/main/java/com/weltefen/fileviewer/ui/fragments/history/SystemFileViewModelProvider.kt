/*
 * Fetches a SystemFileViewModel through Koin for the given ViewModelStoreOwner on each invoke; the
 * owner's ViewModel store keeps one instance, and the optional qualifier and parameters are
 * forwarded unchanged.
 */
package com.weltefen.fileviewer.ui.fragments.history

import androidx.lifecycle.ViewModelStoreOwner
import com.weltefen.fileviewer.ui.viewmodel.SystemFileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SystemFileViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<SystemFileViewModel> {
    override fun invoke(): SystemFileViewModel {
        return owner.getViewModel<SystemFileViewModel>(qualifier, parameters)
    }
}
