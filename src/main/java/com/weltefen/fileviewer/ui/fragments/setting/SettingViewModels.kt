package com.weltefen.fileviewer.ui.fragments.setting

import com.solneto.xbqcore.base.BaseViewModel

// Registered for the setting screens; the agreement pages open WebviewActivity directly.

class UserAgreementViewModel : BaseViewModel()
