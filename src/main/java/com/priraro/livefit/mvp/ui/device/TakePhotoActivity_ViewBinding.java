/*
 * Wires TakePhotoActivity's views from a root view into its fields and routes four clickable views
 * to the activity's single onClick handler, using Butter Knife's lookup helpers. The constructor
 * must run after the activity's layout has been set, because each required lookup fails when its
 * id is absent. It keeps its own references to the clicked views so that unbind can detach their
 * listeners. unbind then clears both those references and the activity's fields, and it may run
 * only once.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.otaliastudios.cameraview.CameraView;

public class TakePhotoActivity_ViewBinding implements Unbinder {
    private TakePhotoActivity target;

    private View viewSwitchFlash;
    private View viewPicture;
    private View viewTakePicture;
    private View viewSwitchCamera;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
        this.target = target;

        View view;
        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraView.class);
        // The description strings are used only in the error message thrown when a view is missing
        // or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_switch_flash, "field 'iv_switch_flash' and method 'onClick'");
        target.iv_switch_flash = Utils.castView(view, R.id.iv_switch_flash, "field 'iv_switch_flash'", ImageView.class);
        viewSwitchFlash = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'onClick'");
        target.iv_picture = Utils.castView(view, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        viewPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The take-picture and switch-camera views have no activity field. Only their listener is
        // bound, and the local field exists so that unbind can remove it.
        view = Utils.findRequiredView(source, R.id.take_picture, "method 'onClick'");
        viewTakePicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_switch_camera, "method 'onClick'");
        viewSwitchCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TakePhotoActivity target = this.target;
        // unbind is one-shot: target is nulled on the first call, so a second call throws instead
        // of clearing views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.mCameraView = null;
        target.iv_switch_flash = null;
        target.iv_picture = null;

        // Listeners are detached before the references are dropped, so a late click cannot reach
        // an activity that has been unbound.
        viewSwitchFlash.setOnClickListener(null);
        viewSwitchFlash = null;
        viewPicture.setOnClickListener(null);
        viewPicture = null;
        viewTakePicture.setOnClickListener(null);
        viewTakePicture = null;
        viewSwitchCamera.setOnClickListener(null);
        viewSwitchCamera = null;
    }
}
