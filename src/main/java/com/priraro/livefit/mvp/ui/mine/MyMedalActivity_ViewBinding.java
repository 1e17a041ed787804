/*
 * Fills commonTopBar and ll_medals from the activity's window, casting each to its field type, and
 * nulls both in unbind; once target is null a further unbind throws.
 */
package com.priraro.livefit.mvp.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priraro.livefit.R;
import com.priraro.livefit.widget.layout.CommonTopBar;

/**
 * Binds the top bar and the medal list of MyMedalActivity. Both ids must be in the activity's
 * layout, or the constructor throws.
 */
public class MyMedalActivity_ViewBinding implements Unbinder {
    private MyMedalActivity target;

    public MyMedalActivity_ViewBinding(MyMedalActivity target) {
        // The decor view holds the layout only after setContentView, so binding must follow it.
        this(target, target.getWindow().getDecorView());
    }

    public MyMedalActivity_ViewBinding(MyMedalActivity target, View source) {
        this.target = target;

        // The quoted field name ends up in the exception message if the view is missing or of
        // another type.
        target.commonTopBar = Utils.findRequiredViewAsType(source, R.id.common_topbar, "field 'commonTopBar'", CommonTopBar.class);
        target.ll_medals = Utils.findRequiredViewAsType(source, R.id.ll_medals, "field 'll_medals'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyMedalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTopBar = null;
        target.ll_medals = null;
    }
}
