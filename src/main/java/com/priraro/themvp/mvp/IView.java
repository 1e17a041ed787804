package com.priraro.themvp.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every contract View. Views are activities or fragments, so each one is also a
 * LifecycleOwner, which BasePresenter uses to observe it.
 */
public interface IView extends LifecycleOwner {

    /**
     * 显示信息
     */
    void showMessage(@NonNull String message);
}
