/*
 * Connects DialCustomFragment's fields to the views of its layout and sends clicks to a single
 * handler. The constructor looks up each view by id and stores it in the fragment. For each of the
 * seven clickable rows and buttons, it also keeps the view in a private field here and attaches a
 * listener that calls target.onClick. Because all seven share that one method, the fragment has to
 * tell them apart by view id. The fields are usable only between construction and unbind, and
 * unbind leaves every one of the thirteen view fields null.
 */
package com.priraro.livefit.mvp.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

/**
 * Binds the preview images, the option rows, the colour list and the three buttons of
 * DialCustomFragment, and sends clicks on seven of them to its onClick.
 */
public class DialCustomFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there uses this to reject a second call.
   */
  private DialCustomFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, because unbind must still
   * reach them to remove their listeners after it has nulled those fields.
   */
  private View irDialStyleView;

  private View tvTakePhotoView;

  private View tvLocalPictureView;

  private View tvInstallView;

  private View irTimePositionView;

  private View irTimeAboveContentView;

  private View irTimeBelowContentView;

  /**
   * Each lookup throws if source lacks the id, so fragment_dial_custom must contain all thirteen
   * ids.
   */
  public DialCustomFragment_ViewBinding(final DialCustomFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so the same reference can be
    // cast into the fragment's field and also given a listener.
    View view;
    target.iv_dial_bg = Utils.findRequiredViewAsType(source, R.id.iv_dial_bg, "field 'iv_dial_bg'", ImageView.class);
    // The description string names the field and method, and it is the text of the exception
    // thrown when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.ir_dial_style, "field 'ir_dial_style' and method 'onClick'");
    target.ir_dial_style = Utils.castView(view, R.id.ir_dial_style, "field 'ir_dial_style'", ItemRelativeLayout.class);
    irDialStyleView = view;
    // A DebouncingOnClickListener passes a click on to doClick only if no other debounced click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four preview layers are plain images with no listener, so a typed lookup is enough for
    // them.
    target.iv_dial_upper = Utils.findRequiredViewAsType(source, R.id.iv_dial_upper, "field 'iv_dial_upper'", ImageView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.iv_time_above = Utils.findRequiredViewAsType(source, R.id.iv_time_above, "field 'iv_time_above'", ImageView.class);
    target.iv_time_below = Utils.findRequiredViewAsType(source, R.id.iv_time_below, "field 'iv_time_below'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tv_take_photo' and method 'onClick'");
    target.tv_take_photo = Utils.castView(view, R.id.tv_take_photo, "field 'tv_take_photo'", TextView.class);
    tvTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local_picture, "field 'tv_local_picture' and method 'onClick'");
    target.tv_local_picture = Utils.castView(view, R.id.tv_local_picture, "field 'tv_local_picture'", TextView.class);
    tvLocalPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_install, "field 'tv_install' and method 'onClick'");
    target.tv_install = Utils.castView(view, R.id.tv_install, "field 'tv_install'", TextView.class);
    tvInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The colour list takes no click itself, so only its field is bound here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ir_time_position, "field 'ir_time_position' and method 'onClick'");
    target.ir_time_position = Utils.castView(view, R.id.ir_time_position, "field 'ir_time_position'", ItemRelativeLayout.class);
    irTimePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_time_above_content, "field 'ir_time_above_content' and method 'onClick'");
    target.ir_time_above_content = Utils.castView(view, R.id.ir_time_above_content, "field 'ir_time_above_content'", ItemRelativeLayout.class);
    irTimeAboveContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_time_below_content, "field 'ir_time_below_content' and method 'onClick'");
    target.ir_time_below_content = Utils.castView(view, R.id.ir_time_below_content, "field 'ir_time_below_content'", ItemRelativeLayout.class);
    irTimeBelowContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind may run only once, and a repeat throws. It clears the bound fields and detaches the
   * listeners that capture target.
   */
  @Override
  public void unbind() {
    DialCustomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from reaching views that belong to a layout that is
    // going away.
    target.iv_dial_bg = null;
    target.ir_dial_style = null;
    target.iv_dial_upper = null;
    target.iv_time = null;
    target.iv_time_above = null;
    target.iv_time_below = null;
    target.tv_take_photo = null;
    target.tv_local_picture = null;
    target.tv_install = null;
    target.recyclerView = null;
    target.ir_time_position = null;
    target.ir_time_above_content = null;
    target.ir_time_below_content = null;

    // Each listener is an anonymous class that holds target. Detaching the listeners before the
    // view references are dropped means a view that outlives this binding no longer keeps the
    // fragment reachable or calls into it.
    irDialStyleView.setOnClickListener(null);
    irDialStyleView = null;
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    tvLocalPictureView.setOnClickListener(null);
    tvLocalPictureView = null;
    tvInstallView.setOnClickListener(null);
    tvInstallView = null;
    irTimePositionView.setOnClickListener(null);
    irTimePositionView = null;
    irTimeAboveContentView.setOnClickListener(null);
    irTimeAboveContentView = null;
    irTimeBelowContentView.setOnClickListener(null);
    irTimeBelowContentView = null;
  }
}
