/*
 * Fills a question row holder's title and answer views from the inflated row, and on unbind sets
 * them back to null. The constructor binds once. unbind may run only once, after which both fields
 * are null.
 */
package com.priraro.livefit.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;

/**
 * Assigns the question row's views by id. A missing view or one of the wrong type makes binding
 * fail.
 */
public class ProblemsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProblemsListAdapter.MyViewHolder target;

  public ProblemsListAdapter$MyViewHolder_ViewBinding(ProblemsListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The quoted name only labels the error raised when the id is missing or the view is not a
    // TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemsListAdapter.MyViewHolder target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
  }
}
