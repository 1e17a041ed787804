/*
 * Connects UserInfoActivity to its layout. The constructor finds each annotated view by id,
 * assigns it to the activity's field, and gives the seven clickable views a listener that forwards
 * the click to the activity's onClick. It keeps its own reference to each clickable view, so that
 * unbind can detach the listeners and clear both those references and the activity's fields. A
 * lookup throws when a view is missing or has the wrong type, naming the field or method from the
 * description string.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;
import com.priraro.livefit.widget.layout.ItemRelativeLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * One reference for each clickable view, kept only so that unbind can remove its listener.
   */
  private View headPortraitClickView;

  private View nicknameClickView;

  private View sexClickView;

  private View heightClickView;

  private View weightClickView;

  private View birthdayClickView;

  private View editHeadPortraitClickView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The activity form uses the window's decor view as the search root, so it must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // The top bar gets no click binding here; its buttons are set up in the activity's initTopbar.
    target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
    View view;
    // Each clickable view is found once, then cast for the field and kept as a click view; the
    // description names both the field and the method, so an error reports that both need the
    // view.
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait' and method 'onClick'");
    target.iv_head_portrait = Utils.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    headPortraitClickView = view;
    // DebouncingOnClickListener passes one click through and drops others until the main thread's
    // next pass. Its flag is shared by every such listener, so a quick second tap on another row
    // is also dropped and cannot open two dialogs or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the activity's onClick chooses its action by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_nickname, "field 'ir_nickname' and method 'onClick'");
    target.ir_nickname = Utils.castView(view, R.id.ir_nickname, "field 'ir_nickname'", ItemRelativeLayout.class);
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_sex, "field 'ir_sex' and method 'onClick'");
    target.ir_sex = Utils.castView(view, R.id.ir_sex, "field 'ir_sex'", ItemRelativeLayout.class);
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_height, "field 'ir_height' and method 'onClick'");
    target.ir_height = Utils.castView(view, R.id.ir_height, "field 'ir_height'", ItemRelativeLayout.class);
    heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_weight, "field 'ir_weight' and method 'onClick'");
    target.ir_weight = Utils.castView(view, R.id.ir_weight, "field 'ir_weight'", ItemRelativeLayout.class);
    weightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_birthday, "field 'ir_birthday' and method 'onClick'");
    target.ir_birthday = Utils.castView(view, R.id.ir_birthday, "field 'ir_birthday'", ItemRelativeLayout.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit_head_portrait has only a click binding and no field, so it is found but never cast;
    // its clicks reach the same onClick branch as the portrait.
    view = Utils.findRequiredView(source, R.id.tv_edit_head_portrait, "method 'onClick'");
    editHeadPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.commonTopBar = null;
    target.iv_head_portrait = null;
    target.ir_nickname = null;
    target.ir_sex = null;
    target.ir_height = null;
    target.ir_weight = null;
    target.ir_birthday = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // into the activity.
    headPortraitClickView.setOnClickListener(null);
    headPortraitClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
    weightClickView.setOnClickListener(null);
    weightClickView = null;
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    editHeadPortraitClickView.setOnClickListener(null);
    editHeadPortraitClickView = null;
  }
}
