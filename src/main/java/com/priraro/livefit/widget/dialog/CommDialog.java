package com.priraro.livefit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.priraro.livefit.R;

/**
 * 通用对话框
 * <p>
 * The window has no title and a transparent background, dims what is behind it, spans the screen
 * width and wraps the content's height; the content view draws its own background and margins.
 * Gravity defaults to Gravity.CENTER, the dialog is cancelable unless told otherwise, and the window
 * animation is the dialog default unless setAnimations gives a style.
 */
public class CommDialog extends Dialog {

    public CommDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private boolean cancelable = true;
        private int gravity = Gravity.CENTER;
        private int animations;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setContentView(@LayoutRes int layoutResId) {
            this.contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDialogGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setAnimations(@StyleRes int animations) {
            this.animations = animations;
            return this;
        }

        public CommDialog create() {
            CommDialog dialog = new CommDialog(context, R.style.CommDialogStyle);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            if (animations != 0) {
                window.setWindowAnimations(animations);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            return dialog;
        }
    }
}
