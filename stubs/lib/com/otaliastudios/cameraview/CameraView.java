/*
 * Stand-in for CameraView v1 (com.otaliastudios.cameraview.CameraView): a plain View that plays
 * the camera. There is no camera hardware behind it: its "preview" is what it draws itself, a
 * dark frame with a viewfinder and the current facing and flash mode. start() opens it (when the
 * CAMERA permission is granted) and reports onCameraOpened; capturePicture() draws the view into
 * a Bitmap, compresses it to JPEG and hands the bytes to every listener's onPictureTaken; when the
 * flash fires (ON; AUTO too, as the stand-in's frame is dark) the picture gets a white flash over
 * the frame. stop()
 * closes it; destroy() also drops the listeners. Events come on the main thread, after the call
 * that caused them returned.
 */
package com.otaliastudios.cameraview;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {

    private static final int JPEG_QUALITY = 90;
    private static final int FRAME_COLOR = 0xFF202124;
    private static final int FINDER_COLOR = 0xB3FFFFFF;
    private static final int FLASH_COLOR = 0x99FFFFFF;

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Facing facing = Facing.BACK;
    private Flash flash = Flash.OFF;
    private boolean opened;
    private boolean flashFiring;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
    }

    public void addCameraListener(CameraListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Opens the camera; without the CAMERA permission it stays closed.
     */
    public void start() {
        if (opened || getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        opened = true;
        invalidate();
        final CameraOptions options = new CameraOptions();
        mainHandler.post(() -> {
            if (opened) {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onCameraOpened(options);
                }
            }
        });
    }

    public void stop() {
        opened = false;
        mainHandler.removeCallbacksAndMessages(null);
        invalidate();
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
        invalidate();
        return facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
        invalidate();
    }

    /**
     * Takes a picture of the current frame; nothing happens while the camera is closed or the
     * view has no size yet.
     */
    public void capturePicture() {
        if (!opened || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        flashFiring = flash != Flash.OFF;
        draw(new Canvas(frame));
        flashFiring = false;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg);
        frame.recycle();
        final byte[] bytes = jpeg.toByteArray();
        mainHandler.post(() -> {
            if (opened) {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    listener.onPictureTaken(bytes);
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(opened ? FRAME_COLOR : Color.BLACK);
        if (!opened) {
            return;
        }
        float side = Math.min(w, h) * 0.6f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        float corner = side / 6f;
        paint.setColor(FINDER_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2f);
        canvas.drawLine(left, top, left + corner, top, paint);
        canvas.drawLine(left, top, left, top + corner, paint);
        canvas.drawLine(left + side, top, left + side - corner, top, paint);
        canvas.drawLine(left + side, top, left + side, top + corner, paint);
        canvas.drawLine(left, top + side, left + corner, top + side, paint);
        canvas.drawLine(left, top + side, left, top + side - corner, paint);
        canvas.drawLine(left + side, top + side, left + side - corner, top + side, paint);
        canvas.drawLine(left + side, top + side, left + side, top + side - corner, paint);
        canvas.drawCircle(w / 2f, h / 2f, side / 10f, paint);

        paint.setStyle(Paint.Style.FILL);
        float margin = paint.getTextSize();
        canvas.drawText(facing.name() + "  FLASH " + flash.name(), margin, h - margin, paint);

        if (flashFiring) {
            canvas.drawColor(FLASH_COLOR);
        }
    }
}
