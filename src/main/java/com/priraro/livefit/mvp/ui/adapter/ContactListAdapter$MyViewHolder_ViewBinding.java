/*
 * Fills the three view fields of a contact row holder from the inflated row, and on unbind sets
 * them back to null so the holder no longer refers to those views. Binding happens once, in the
 * constructor. unbind may run only once, and afterwards the holder's fields are null.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

/**
 * Assigns the contact row's views by id. A missing view or one of the wrong type makes binding
 * fail.
 */
public class ContactListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ContactListAdapter.MyViewHolder target;

  public ContactListAdapter$MyViewHolder_ViewBinding(ContactListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the message of the error raised when the id is missing
    // or the view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactListAdapter.MyViewHolder target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_number = null;
    target.iv_check = null;
  }
}
