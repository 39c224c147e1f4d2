/*
 * Builds and shows AlertDialogs whose title, message and button labels may each be a string
 * resource id, a String or any object, turned into text by resolveText; it also copies text to the
 * clipboard. The showDialog overloads fill in defaults and funnel into the full variant, which
 * calls createDialog, shows the dialog and then enlarges the message text. Each button click runs
 * the callback's no-argument method, then its click method, then optionally dismisses. copyText
 * reports success with a toast and failure with a tip dialog built by the same path.
 */
package com.solneto.xbqcore.crash;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solneto.xbqcore.utils.LogUtils;
import com.solneto.xbqcore.utils.StackTraceUtils;
import com.solneto.xbqcore.utils.ToastUtils;

public class DialogHelper {
    private static final String logTag = "a";

    /**
     * Leaves the click variants empty, so subclasses only implement onNegative, onNeutral and
     * onPositive.
     */
    public static abstract class DialogCallbackAdapter implements DialogCallback {
        @Override
        public void onPositiveClick(DialogInterface dialogInterface, int i) {
        }

        @Override
        public void onNeutralClick(DialogInterface dialogInterface, int i) {
        }

        @Override
        public void onNegativeClick(DialogInterface dialogInterface, int i) {
        }
    }

    /**
     * Each button fires two callbacks in order: first the no-argument one, then the one with the
     * dialog and button index. onNegative() belongs to the negative button, not to back-press or
     * outside-touch cancellation.
     */
    public interface DialogCallback {
        void onNegativeClick(DialogInterface dialogInterface, int position);
        void onNeutralClick(DialogInterface dialogInterface, int position);
        void onPositiveClick(DialogInterface dialogInterface, int position);

        void onNegative();
        void onNeutral();
        void onPositive();
    }

    /**
     * Returns null only when context is null. Any label that resolves to null leaves that button
     * out, so passing null for a button text is how callers drop it; for example, showTip ends up
     * with just a neutral button. Title and message are set on the created dialog and are skipped
     * when they resolve to null.
     */
    public static AlertDialog createDialog(
            Context context,
            Object title,
            Object message,
            Object positiveBtnText,
            Object neutralBtnText,
            Object negativeBtnText,
            DialogCallback callback,
            boolean dismissOnClick,
            boolean cancelable) {
        if (context == null) {
            return null;
        }

        String titleText = resolveText(context, title);
        String msgText = resolveText(context, message);
        String positiveText = resolveText(context, positiveBtnText);
        String neutralText = resolveText(context, neutralBtnText);
        String negativeText = resolveText(context, negativeBtnText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (positiveText != null) {
            builder.setPositiveButton(
                    positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // A null callback still leaves the button working; only the dismiss
                            // step then runs.
                            if (callback != null) {
                                callback.onPositive();
                                callback.onPositiveClick(dialogInterface, i);
                            }

                            // dismiss() is called only when dismissOnClick is true, and only after
                            // both callbacks have run.
                            if (dismissOnClick)
                                dialogInterface.dismiss();
                        }
                    });
        }

        if (neutralText != null) {
            builder.setNeutralButton(
                    neutralText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (callback != null) {
                                callback.onNeutral();
                                callback.onNeutralClick(dialogInterface, i);
                            }

                            if (dismissOnClick)
                                dialogInterface.dismiss();
                        }
                    });
        }

        if (negativeText != null) {
            builder.setNegativeButton(
                    negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (callback != null) {
                                callback.onNegative();
                                callback.onNegativeClick(dialogInterface, i);
                            }

                            if (dismissOnClick)
                                dialogInterface.dismiss();
                        }
                    });
        }

        AlertDialog alertDialog = builder.create();
        // With cancelable false, the back key does not cancel the dialog.
        alertDialog.setCancelable(cancelable);

        if (titleText != null) {
            alertDialog.setTitle(titleText);
        }
        if (msgText != null) {
            alertDialog.setMessage(msgText);
        }

        return alertDialog;
    }

    /**
     * The info is concatenated onto an empty string, so a null shows as the word null. The -1
     * leaves the message size at the theme default, and the close label lands on the neutral
     * button with no callback.
     */
    public static void showTip(Context context, Object info) {
        showDialog(
                context,
                "提示",
                "" + info,
                "关闭",
                -1f);
    }

    /**
     * Defaults dismissOnClick to true; the next overload then defaults cancelable to true.
     */
    public static void showDialog(
            Context context,
            Object title,
            Object msg,
            Object positiveBtnText,
            Object neutralBtnText,
            Object negativeBtnText,
            DialogCallback callback,
            float msgSizeSp) {
        showDialog(context, title, msg, positiveBtnText, neutralBtnText, negativeBtnText, callback, msgSizeSp, true);
    }

    /**
     * Defaults cancelable to true.
     */
    public static void showDialog(
            Context context,
            Object title,
            Object msg,
            Object positiveBtnText,
            Object neutralBtnText,
            Object negativeBtnText,
            DialogCallback dialogCallback,
            float msgSizeSp,
            boolean dismissOnClick) {
        showDialog(
                context,
                title, msg, positiveBtnText, neutralBtnText, negativeBtnText, dialogCallback, msgSizeSp, dismissOnClick, true);
    }

    /**
     * Builds the dialog, shows it, then resizes the message. A null dialog, which happens only for
     * a null context, is reported on standard error and nothing is shown.
     */
    public static void showDialog(
            Context context,
            Object title,
            Object msg,
            Object positiveBtnText,
            Object neutralBtnText,
            Object negativeBtnText,
            DialogCallback callback,
            float msgSizeSp,
            boolean dismissOnClick,
            boolean cancelable) {
        AlertDialog alertDialog =
                createDialog(
                        context,
                        title,
                        msg,
                        positiveBtnText,
                        neutralBtnText,
                        negativeBtnText,
                        callback,
                        dismissOnClick,
                        cancelable);

        if (alertDialog != null) {
            alertDialog.show();

            // The message TextView is looked up after show(), once the dialog's views exist. Only
            // sizes of 12 sp or more are applied: 12 gives 12 sp and 18 gives 18 sp, while 11 or
            // -1 keep the theme size. A failed lookup or resize is printed and ignored.
            if (msgSizeSp >= 12) {
                try {
                    TextView tv = alertDialog.findViewById(android.R.id.message);
                    tv.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            msgSizeSp < 12 ? 12 : msgSizeSp);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            System.err.println(DialogHelper.class.getName() + "::" + "popDialog is error...");
        }
    }

    public static void showDialog(
            Context context,
            Object title,
            Object msg,
            Object positiveBtnText,
            Object negativeBtnText,
            DialogCallback dialogCallback,
            float msgSizeSp) {
        // Two-button form with positive and negative buttons and no neutral.
        showDialog(
                context,
                title, msg, positiveBtnText, null, negativeBtnText, dialogCallback, msgSizeSp);
    }

    public static void showDialog(
            Context context,
            Object title,
            Object msg,
            Object okBtnText,
            float msgSizeSp) {
        // The single button goes into the neutral slot, with no callback.
        showDialog(
                context,
                title, msg, null, okBtnText, null, msgSizeSp);
    }

    /**
     * An Integer is treated as a string resource id and looked up through the context, a String is
     * returned as is, and any other object uses toString(). A null context or null text yields
     * null, which createDialog reads as leaving that element out.
     */
    public static String resolveText(Context context, Object text) {
        if (context == null || text == null) {
            return null;
        }

        if (text instanceof Integer) {
            return context.getString((int) text);
        } else if (text instanceof String) {
            return (String) text;
        } else if (text != null) {
            return text.toString();
        }

        return null;
    }

    public static void copyText(Context context, String text) {
        copyText(context, text, true);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void copyText(Context context, String text, boolean showToast) {
        // Null context and null or empty text return before touching the clipboard, so no toast
        // appears either.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }

        try {
            final int sdkVersion = android.os.Build.VERSION.SDK_INT;
            // From API 11 the text goes in as plain-text ClipData under the label "label"; older
            // versions use the text-only setter.
            if (sdkVersion >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", text);
                clipboard.setPrimaryClip(clipData);
            } else {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            }
            // The toast is shown only after the copy call returned without throwing.
            if (showToast) {
                ToastUtils.showLongToast("调试内容复制成功.");
            }
        } catch (Exception e) {
            // On any failure the stack trace is logged and printed, and a tip dialog replaces the
            // success toast.
            LogUtils.error(logTag, StackTraceUtils.stackTraceToString(e));
            e.printStackTrace();
            showTip(context, "软件异常：此次复制异常，请重新下载最新版本的软件.");
        }
    }
}
