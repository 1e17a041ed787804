/*
 * Looks up the views of an inflated layout, stores them into fields of a DeviceFragment and sends
 * taps on seventeen of them to that fragment's single onClick(View) method. The constructor does
 * all lookups and listener wiring in one pass. It also remembers every clickable view in a field
 * of its own so that unbind can later detach each listener. unbind may run only once after
 * construction: it nulls the target first, and a second call throws IllegalStateException.
 */
package com.priraro.livefit.mvp.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.ItemLeftDrawableLayout;

/**
 * Holds the only link between the fragment and its bound views; the fragment's view fields stay
 * set until unbind clears them.
 */
public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
   */
  private DeviceFragment target;

  /**
   * Each of these click-view fields keeps a view whose listener was set in the constructor, so
   * unbind can remove that listener without looking the view up again.
   */
  private View deviceNameClickView;

  private View bindDeviceClickView;

  private View timeSystemClickView;

  private View addContactClickView;

  private View vibrateSettingClickView;

  private View hrAutoMeasureClickView;

  private View firmwareUpdateClickView;

  private View dialSettingClickView;

  private View screenSettingClickView;

  private View sedentaryReminderClickView;

  private View clockReminderClickView;

  private View msgReminderClickView;

  private View disturbClickView;

  private View bandTakePhotoClickView;

  private View findDeviceClickView;

  private View restoreFactoryClickView;

  private View autoSyncClickView;

  /**
   * source must be the root of a view tree that holds every id used below, because each lookup is
   * a required one. If any id is absent, ButterKnife's Utils throws and the fragment is left
   * partly bound.
   */
  public DeviceFragment_ViewBinding(DeviceFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_device_name, "field 'tv_device_name' and method 'onClick'");
    // castView checks that the found view is really a TextView; a different widget type at this id
    // fails here rather than at first use.
    target.tv_device_name = Utils.castView(view, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    // Kept so unbind can clear the listener set just below.
    deviceNameClickView = view;
    // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables clicks on
    // the main thread, so a fast double tap reaches onClick once. All seventeen listeners here
    // share that behaviour.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by the anonymous class, so the
        // listener keeps a reference to the fragment until unbind detaches it.
        target.onClick(p0);
      }
    });
    // These views only fill fields and take no clicks, so no click-view field is kept for them.
    target.tv_battery_level = Utils.findRequiredViewAsType(source, R.id.tv_battery_level, "field 'tv_battery_level'", TextView.class);
    target.tv_connect_state = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'tv_connect_state'", TextView.class);
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_device, "field 'tv_bind_device' and method 'onClick'");
    target.tv_bind_device = Utils.castView(view, R.id.tv_bind_device, "field 'tv_bind_device'", TextView.class);
    bindDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_time_system, "field 'ir_time_system' and method 'onClick'");
    target.ir_time_system = Utils.castView(view, R.id.ir_time_system, "field 'ir_time_system'", ItemLeftDrawableLayout.class);
    timeSystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "field 'tv_add_contact' and method 'onClick'");
    target.tv_add_contact = Utils.castView(view, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
    addContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_vibrate_setting, "field 'ir_vibrate_setting' and method 'onClick'");
    target.ir_vibrate_setting = Utils.castView(view, R.id.ir_vibrate_setting, "field 'ir_vibrate_setting'", ItemLeftDrawableLayout.class);
    vibrateSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_hr_auto_measure, "field 'ir_hr_auto_measure' and method 'onClick'");
    target.ir_hr_auto_measure = Utils.castView(view, R.id.ir_hr_auto_measure, "field 'ir_hr_auto_measure'", ItemLeftDrawableLayout.class);
    hrAutoMeasureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a field is bound for the switch icon; taps reach the fragment through the ir_auto_sync
    // row further down.
    target.iv_auto_sync_switch = Utils.findRequiredViewAsType(source, R.id.iv_auto_sync_switch, "field 'iv_auto_sync_switch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ir_firmware_update, "field 'ir_firmware_update' and method 'onClick'");
    target.ir_firmware_update = Utils.castView(view, R.id.ir_firmware_update, "field 'ir_firmware_update'", ItemLeftDrawableLayout.class);
    firmwareUpdateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only take clicks and have no fragment field; the lookup still fails
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_dial_setting, "method 'onClick'");
    dialSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_setting, "method 'onClick'");
    screenSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sedentary_reminder, "method 'onClick'");
    sedentaryReminderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_clock_reminder, "method 'onClick'");
    clockReminderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_msg_reminder, "method 'onClick'");
    msgReminderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_disturb, "method 'onClick'");
    disturbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_band_take_photo, "method 'onClick'");
    bandTakePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_find_device, "method 'onClick'");
    findDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_restore_factory, "method 'onClick'");
    restoreFactoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_auto_sync, "method 'onClick'");
    autoSyncClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has run. The order is: release the target,
   * clear the fragment's view fields, then detach and drop each listener.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the nulling below still reaches the
    // fragment.
    DeviceFragment target = this.target;
    // A second call finds the field already null and fails here instead of nulling views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor set are cleared; the fragment's other fields are not
    // touched.
    target.tv_device_name = null;
    target.tv_battery_level = null;
    target.tv_connect_state = null;
    target.tv_device_mac = null;
    target.tv_bind_device = null;
    target.ir_time_system = null;
    target.tv_add_contact = null;
    target.ir_vibrate_setting = null;
    target.ir_hr_auto_measure = null;
    target.iv_auto_sync_switch = null;
    target.ir_firmware_update = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment, so
    // the view no longer keeps the fragment reachable.
    deviceNameClickView.setOnClickListener(null);
    deviceNameClickView = null;
    bindDeviceClickView.setOnClickListener(null);
    bindDeviceClickView = null;
    timeSystemClickView.setOnClickListener(null);
    timeSystemClickView = null;
    addContactClickView.setOnClickListener(null);
    addContactClickView = null;
    vibrateSettingClickView.setOnClickListener(null);
    vibrateSettingClickView = null;
    hrAutoMeasureClickView.setOnClickListener(null);
    hrAutoMeasureClickView = null;
    firmwareUpdateClickView.setOnClickListener(null);
    firmwareUpdateClickView = null;
    dialSettingClickView.setOnClickListener(null);
    dialSettingClickView = null;
    screenSettingClickView.setOnClickListener(null);
    screenSettingClickView = null;
    sedentaryReminderClickView.setOnClickListener(null);
    sedentaryReminderClickView = null;
    clockReminderClickView.setOnClickListener(null);
    clockReminderClickView = null;
    msgReminderClickView.setOnClickListener(null);
    msgReminderClickView = null;
    disturbClickView.setOnClickListener(null);
    disturbClickView = null;
    bandTakePhotoClickView.setOnClickListener(null);
    bandTakePhotoClickView = null;
    findDeviceClickView.setOnClickListener(null);
    findDeviceClickView = null;
    restoreFactoryClickView.setOnClickListener(null);
    restoreFactoryClickView = null;
    autoSyncClickView.setOnClickListener(null);
    autoSyncClickView = null;
  }
}
