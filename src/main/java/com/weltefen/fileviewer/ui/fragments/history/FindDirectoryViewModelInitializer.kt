/*
 * Builds a FindDirectoryViewModel when invoked by asking Koin for it in the owner's ViewModelStore
 * with the optional qualifier and parameters, so it can be passed wherever a () ->
 * FindDirectoryViewModel is expected.
 */
package com.weltefen.fileviewer.ui.fragments.history

import androidx.lifecycle.ViewModelStoreOwner
import com.weltefen.fileviewer.ui.viewmodel.FindDirectoryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FindDirectoryViewModelInitializer (
        val owner: ViewModelStoreOwner,
        val qualifier: Qualifier?,
        val parameters: ParametersDefinition?
): Function0<FindDirectoryViewModel> {
    override fun invoke():FindDirectoryViewModel {
        return this.owner.getViewModel(FindDirectoryViewModel::class,qualifier,this.parameters)
    }

}
