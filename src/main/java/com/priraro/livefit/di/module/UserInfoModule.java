package com.priraro.livefit.di.module;

import com.priraro.livefit.AppApplication;
import com.priraro.livefit.db.UserEntryDao;
import com.priraro.livefit.mvp.contract.UserInfoContract;
import com.priraro.livefit.mvp.model.UserInfoModel;
import com.priraro.themvp.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * ================================================
 * 通过Module 将一个对象注入到 Dagger2 的依赖中去
 *
 * @Module 使 Dagger2 将这个类识别为一个 Module
 * @Binds 注解的方法将接口与实现这个接口的实现类绑定起来, 方法名随意, 返回值为接口, 参数为该接口的实现类
 * @Provides 表示 Dagger2 会从这个方法中获取返回值
 *
 *
 */

@Module
public abstract class UserInfoModule {


    /**
     * Any request for UserInfoContract.Model receives a UserInfoModel.
     */
    @Binds
    abstract UserInfoContract.Model bindUserInfoModel(UserInfoModel model);


    /**
     * Cached once per activity-scoped component.
     */
    @ActivityScope
    @Provides
    static UserEntryDao provideUserEntryDao() {
        // The application instance and its DaoSession must already exist when this runs.
        return AppApplication.getInstance().getDaoSession().getUserEntryDao();
    }

}
