package com.priraro.livefit.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * 通用提示对话框工具类
 */
public class CommDialogUtils {

    /**
     * 显示标题、内容和两个按钮的对话框。The positive listener is the caller's (it dismisses the
     * dialog itself); the negative button only dismisses. context must be an AppCompat-themed
     * activity.
     */
    public static void showCommDialog(Context context, String title, String content, String positive,
                                      String negative, DialogInterface.OnClickListener onPositiveListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positive, onPositiveListener)
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
