/*
 * Boots the app through AppHost and prints the view tree of the started activity's window, then
 * renders that window to a PNG. It does the same for a dialog if one is still showing. run fixes
 * the order: start, dump, shoot the screen, then look up the latest dialog. dump and shoot take
 * any root view, so the same two helpers serve the activity window and the dialog window. The
 * dialog image is written next to the screen image, so the launch.shot property moves both files.
 */
package com.priraro.livefit;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app: mvn -q test -Dtest=Launch (kept out of the plain test run). Prints the visible
 * screen (view ids and texts) and writes it as a PNG to target/launch.png (a dialog on top to
 * target/launch-dialog.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void run() throws Exception {
        Activity activity = AppHost.start().get();
        System.out.println("Started " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        dump(root, "  ");
        // The launch.shot system property replaces the default path; shoot creates the parent
        // directory.
        File png = shoot(root, new File(System.getProperty("launch.shot", "target/launch.png")));
        System.out.println("Screen saved to " + png.getAbsolutePath());
        // Robolectric can return a dialog that has already been dismissed, so isShowing is checked
        // as well as null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top:");
            dump(dialog.getWindow().getDecorView(), "  ");
            png = shoot(dialog.getWindow().getDecorView(), new File(png.getParentFile(), "launch-dialog.png"));
            System.out.println("Dialog saved to " + png.getAbsolutePath());
        }
    }

    static void dump(View v, String indent) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints no #name; any other prints its resource entry name rather
        // than the number.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    static File shoot(View root, File out) throws Exception {
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of 0.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Resolving to an absolute path first gives a parent directory even for a bare name such
        // as launch.png.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
