/*
 * Connects a DialRecommendFragment to a DialRecommendPresenter. Here initialize wraps the view in
 * a provider and feeds it to a presenter factory behind DoubleCheck, rather than building a
 * presenter on each call. So the first inject() creates the presenter, and every later inject() on
 * the same component instance returns that same object, even to a different fragment.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.DialRecommendContract;
import com.priraro.livefit.mvp.presenter.DialRecommendPresenter;
import com.priraro.livefit.mvp.presenter.DialRecommendPresenter_Factory;
import com.priraro.livefit.mvp.ui.device.DialRecommendFragment;
import com.priraro.themvp.base.BaseMvpFragment_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDialRecommendComponent implements DialRecommendComponent {
    /**
     * Holds the view given to the Builder; it is the only input the presenter factory draws on.
     */
    private Provider<DialRecommendContract.View> viewProvider;

    private Provider<DialRecommendPresenter> dialRecommendPresenterProvider;

    private DaggerDialRecommendComponent(
            AppComponent appComponentParam, DialRecommendContract.View viewParam) {

        initialize(appComponentParam, viewParam);
    }

    public static DialRecommendComponent.Builder builder() {
        return new DaggerDialRecommendComponent.Builder();
    }

    private void initialize(AppComponent appComponentParam, DialRecommendContract.View viewParam) {
        // Must be assigned before the next statement, because the presenter factory keeps the
        // provider reference it is given; a null here would be captured permanently.
        this.viewProvider = InstanceFactory.create(viewParam);
        this.dialRecommendPresenterProvider =
                DoubleCheck.provider(DialRecommendPresenter_Factory.create(viewProvider));
    }

    @Override
    public void inject(DialRecommendFragment fragment) {
        injectDialRecommendFragment(fragment);
    }

    private DialRecommendFragment injectDialRecommendFragment(DialRecommendFragment instance) {
        // get() builds the presenter on the first call, not in initialize, so no presenter exists
        // until a fragment is injected.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, dialRecommendPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements DialRecommendComponent.Builder {
        private AppComponent appComponent;

        private DialRecommendContract.View view;

        @Override
        public DaggerDialRecommendComponent.Builder view(DialRecommendContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerDialRecommendComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public DialRecommendComponent build() {
            Preconditions.checkBuilderRequirement(view, DialRecommendContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDialRecommendComponent(appComponent, view);
        }
    }
}
