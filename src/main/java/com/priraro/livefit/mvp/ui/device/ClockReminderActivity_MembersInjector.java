/*
 * Supplies ClockReminderActivity with its presenter. injectMembers takes a ClockPresenter from the
 * provider on each call and stores it through the base activity's mPresenter injector. create is a
 * static factory equivalent to the constructor.
 */
package com.priraro.livefit.mvp.ui.device;

import com.priraro.livefit.mvp.presenter.ClockPresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClockReminderActivity_MembersInjector implements MembersInjector<ClockReminderActivity> {
    private final Provider<ClockPresenter> mPresenterProvider;

    public ClockReminderActivity_MembersInjector(Provider<ClockPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ClockReminderActivity> create(
            Provider<ClockPresenter> mPresenterProvider) {
        return new ClockReminderActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ClockReminderActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
