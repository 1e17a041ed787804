/*
 * The View receives the loaded DialEntry list and exposes its Context; the Model declares no
 * methods.
 */
package com.priraro.livefit.mvp.contract;

import android.content.Context;

import com.priraro.livefit.mvp.model.entity.DialEntry;
import com.priraro.themvp.mvp.IView;

import java.util.List;

/**
 * 推荐表盘
 */
public interface DialRecommendContract {

    interface View extends IView {
        /**
         * 表盘列表加载成功
         */
        void loadDialSuccessed(List<DialEntry> dialEntries);

        /**
         * Returns the screen's Android Context.
         */
        Context getContext();
    }

    interface Model {
    }
}
