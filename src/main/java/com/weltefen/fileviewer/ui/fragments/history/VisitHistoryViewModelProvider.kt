/*
 * Fetches a VisitHistoryViewModel through Koin for the given owner on each invoke; the owner's
 * ViewModel store keeps one instance, and qualifier and parameters pass through unchanged.
 */
package com.weltefen.fileviewer.ui.fragments.history

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VisitHistoryViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<VisitHistoryViewModel> {
    override fun invoke(): VisitHistoryViewModel {
        return owner.getViewModel<VisitHistoryViewModel>(qualifier, parameters)
    }
}
