/*
 * Both interfaces are empty; RegisterModule binds this Model to UserModel.
 */
package com.priraro.livefit.mvp.contract;

import com.priraro.themvp.mvp.IView;

/**
 * 注册
 */
public interface RegisterContract {

    interface View extends IView {
    }

    interface Model {
    }
}
