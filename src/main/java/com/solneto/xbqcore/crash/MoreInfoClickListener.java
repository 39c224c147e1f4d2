/*
 * Opens a dialog showing the crash detail at 12 sp, with Share as positive, Copy as neutral and
 * Close as negative; MoreInfoDialogCallback handles the first two.
 */
package com.solneto.xbqcore.crash;

import android.content.Context;
import android.view.View;

class MoreInfoClickListener implements View.OnClickListener {
    final Context context;
    final String detail;

    MoreInfoClickListener(DefaultCrashUI defaultCrashUI, Context context, String detail) {
        this.context = context;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showDialog(this.context, "异常日志详情：", this.detail, "分享", "复制", "关闭", new MoreInfoDialogCallback(this), 12);
    }
}
