/*
 * Shows a dialog on first launch that asks the user to accept the user agreement and privacy
 * policy. onCreate builds one text with two tappable links, each opening a web page. It also wires
 * the agree and reject buttons; each button closes the dialog and then reports the choice to the
 * Listener. setListener must be called before the user can tap a button, because both handlers
 * call the listener directly.
 */
package com.solneto.xbqcore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.ui.WebviewActivity;
import com.solneto.xbqcore.utils.AppUtils;

/**
 * 首次启动时的用户协议和隐私政策确认框，必须选择同意或不同意
 */
public class FirstProtocolDialog extends Dialog {
    private Listener listener;

    public FirstProtocolDialog(@NonNull Context context) {
        super(context);
        // Back presses and outside touches are ignored, so only the two buttons can close the
        // dialog.
        setCancelable(false);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_first_protocol);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + AppUtils.getAppLabel() + "！请您仔细阅读");
        appendLink(text, "《用户协议》", () -> WebviewActivity.openUserAgreement(getContext()));
        text.append("和");
        appendLink(text, "《隐私政策》", () -> WebviewActivity.openPrivacyPolicy(getContext()));
        text.append("，点击“同意”即表示您已阅读并同意全部条款。");
        TextView content = findViewById(R.id.tvUserProtocolConfirm);
        content.setText(text);
        // Without LinkMovementMethod the ClickableSpans are drawn but do not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btnAgree).setOnClickListener(v -> {
            // The dialog closes before the callback runs, so the listener may open other screens
            // or dialogs on top.
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.btnReject).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    private static void appendLink(SpannableStringBuilder text, String label, Runnable onClick) {
        // The start is taken before the label is appended, so the span covers just the label. For
        // example, a builder of length 10 plus a 6-character label gives the span [10, 16).
        int start = text.length();
        text.append(label);
        // EXCLUSIVE_EXCLUSIVE keeps the text appended afterwards, such as "和", out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface Listener {
        void onAgree();

        void onDisagree();
    }
}
