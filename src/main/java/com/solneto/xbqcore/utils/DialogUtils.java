/*
 * Builds and shows the app's dialogs: progress dialogs, confirm and alert dialogs, a custom delete
 * confirmation and a text input dialog. The short overloads fill in a default title and button
 * texts and pass on to showProgressDialog or showAlertDialog. Progress dialogs are pushed onto a
 * shared stack so that dismissProgressDialog can close the one shown most recently. The other
 * dialogs are not tracked and close through their buttons or listeners.
 */
package com.solneto.xbqcore.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solneto.xbqcore.R;
import com.solneto.xbqcore.databinding.DlgConfirmDeleteFileBinding;
import com.solneto.xbqcore.databinding.DlgEditTextBinding;

import java.util.Stack;

public class DialogUtils {

    /**
     * Holds only dialogs from showProgressDialog, last in first out, so stacked loading dialogs
     * close in the reverse of the order they were shown.
     */
    private static Stack<AlertDialog> dialogStack = new Stack<>();

    public static void showProgressDialog(Context context, String title, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        //状态栈添加
        dialogStack.push(dialog);
        //显示
        dialog.show();
    }

    public static void showLoadingDialog(Context context, boolean cancelable) {
        showProgressDialog(context, "提示", "正在加载数据,请稍候...", cancelable);
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        showProgressDialog(context, "提示", message, cancelable);
    }

    public static void dismissProgressDialog() {
        // A call with no progress dialog showing is ignored instead of failing on an empty stack.
        if (dialogStack.isEmpty()) {
            return;
        }
        AlertDialog currentDialog = dialogStack.pop();
        currentDialog.dismiss();
    }

    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        showConfirmDialog(context, "提示", message, listener);
    }

    public static void showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // A null dismiss listener makes the cancel button simply close the dialog.
        showConfirmDialog(context, title, message, listener, null);
    }

    public static void showConfirmDialog(Context context, String title,
                                         String message, DialogInterface.OnClickListener confirmListener,
                                         DialogInterface.OnClickListener dismissListener) {
        showAlertDialog(context, title, message, "确定", confirmListener, "取消", dismissListener);
    }

    public static void showAlertDialog(Context context, String title, String message,
                                       String confirmText, DialogInterface.OnClickListener confirmListener,
                                       String dismissText, DialogInterface.OnClickListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is not cancelable, so back presses and outside taps do not close it; only the
        // buttons do.
        builder.setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(confirmText, confirmListener);
        // A null or empty dismissText gives a dialog with a single button.
        if (!TextUtils.isEmpty(dismissText)) {
            if (dismissListener == null) {
                builder.setNegativeButton(dismissText, (dialog, which) -> dialog.dismiss());
            } else {
                builder.setNegativeButton(dismissText, dismissListener);
            }
        }
        builder.show();
    }

    public static void showDeleteConfirmDialog(Context context,
                                               String title,
                                               String confirmText, DialogInterface.OnClickListener confirmListener,
                                               String dismissText, DialogInterface.OnClickListener dismissListener) {

        // The dialog is created before the views so the click handlers can pass it to the
        // listeners.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        DlgConfirmDeleteFileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_confirm_delete_file, null, false);
        binding.tvTitle.setText(title);
        binding.btnCancel.setText(dismissText);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissListener != null) {
                    // Cancel reports which = 0 and confirm reports 1. Neither button closes the
                    // dialog by itself, so the listeners receive it in order to dismiss it.
                    dismissListener.onClick(alertDialog, 0);
                }
            }
        });
        binding.btnConfirm.setText(confirmText);
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(alertDialog, 1);
                }
            }
        });
        alertDialog.setView(binding.getRoot());
        alertDialog.show();
    }

    /**
     * Shows an edit box filled with defaultText. Both defaultText and listener must be non-null.
     */
    public static void showEditTextDialog(Context context, String title, String defaultText, String okText, final OnTextConfirmListener listener) {
        DlgEditTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dlg_edit_text, null, false);
        binding.editText.setText(defaultText);
        // defaultText must not be null. The cursor is placed after its last character.
        binding.editText.setSelection(defaultText.length());
        // The entered text is trimmed before it reaches the listener, so "  ab " arrives as "ab".
        // The builder's buttons close the dialog after their handlers run.
        new AlertDialog.Builder(context).setTitle(title).setView(binding.getRoot()).setCancelable(false)
                .setNegativeButton("取消", (DialogInterface dialog, int which) -> dialog.dismiss())
                .setPositiveButton(okText, (DialogInterface dialog, int which) -> listener.onTextConfirmed(dialog, binding.editText.getText().toString().trim()))
                .show();
    }

    /**
     * Callback for showEditTextDialog. It receives the dialog and the trimmed text.
     */
    public interface OnTextConfirmListener {
        void onTextConfirmed(DialogInterface dialog, String newText);
    }
}
