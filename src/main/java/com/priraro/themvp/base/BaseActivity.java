package com.priraro.themvp.base;

import android.content.Intent;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every activity. setContentView binds the views with ButterKnife and then calls
 * {@link #initTopbar()}; the binding is released once, in onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
        initTopbar();
    }

    /**
     * 初始化标题栏. Called right after the views are bound; empty by default.
     */
    protected void initTopbar() {
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    protected void startAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Shows the fragment of the given class in the container and hides the other fragments there.
     * The fragment is looked up by its class name as tag and created by reflection the first
     * time. The transaction is committed at once, so a second call right after (a RadioGroup's
     * check() reports the new button twice) finds the fragment instead of adding another.
     */
    protected void showAndHide(FragmentManager fm, @IdRes int containerId, Class<? extends Fragment> clazz) {
        String tag = clazz.getName();
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != fragment && f.getId() == containerId) {
                transaction.hide(f);
            }
        }
        if (fragment == null) {
            fragment = fm.getFragmentFactory().instantiate(clazz.getClassLoader(), tag);
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
