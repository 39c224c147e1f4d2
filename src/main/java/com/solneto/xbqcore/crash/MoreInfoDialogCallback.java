package com.solneto.xbqcore.crash;

import com.solneto.xbqcore.utils.ShareUtils;

/**
 * Positive sends the trace through ShareUtils. Neutral copies it to the clipboard and shows a
 * toast.
 */
class MoreInfoDialogCallback extends DialogHelper.DialogCallbackAdapter {
    final MoreInfoClickListener outer;

    MoreInfoDialogCallback(MoreInfoClickListener moreInfoClickListener) {
        this.outer = moreInfoClickListener;
    }

    @Override
    public void onNeutral() {
        DialogHelper.copyText(this.outer.context, this.outer.detail);
    }

    @Override
    public void onPositive() {
        ShareUtils.share(this.outer.context, this.outer.detail);
    }

    /**
     * Close needs no action, because the dialog already dismisses itself: dismissOnClick defaults
     * to true.
     */
    @Override
    public void onNegative() {
    }
}
