package com.weltefen.fileviewer.ui.fragments.history

import com.solneto.xbqcore.base.BaseViewModel

// The history tab and the favourites screen read their rows through SelfFileViewModel and the
// history view models, so these hold no data of their own.

class HistoryViewModel : BaseViewModel()

class CollectSignViewModel : BaseViewModel()
