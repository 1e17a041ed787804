/*
 * Stand-in for CameraView v1 (com.otaliastudios.cameraview.CameraView): a plain View with no camera
 * behind it, its preview a plain colour. start() opens it and reports onCameraOpened;
 * capturePicture() hands a JPEG of a plain bitmap of the view's size, in the preview's colour, to
 * the listeners' onPictureTaken (nothing while the camera is closed); stop() closes it, destroy()
 * also drops the listeners. The facing is kept as given; the flash is taken and not applied. Events
 * come on the main thread, after the call that caused them returned.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {

    private static final int PREVIEW_COLOR = 0xFF202124;

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Facing facing = Facing.BACK;
    private boolean opened;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PREVIEW_COLOR);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void start() {
        opened = true;
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onCameraOpened(new CameraOptions());
            }
        });
    }

    public void stop() {
        opened = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public Facing getFacing() {
        return facing;
    }

    /**
     * Switches between the back and the front camera; returns the new facing.
     */
    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public void setFlash(Flash flash) {
    }

    public void capturePicture() {
        if (!opened) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        frame.eraseColor(PREVIEW_COLOR);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        mainHandler.post(() -> {
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(bytes);
            }
        });
    }
}
