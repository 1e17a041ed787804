/*
 * Gives a GaoMapActivity a MapPresenter built around the view supplied to the Builder. Once
 * build() confirms both the view and an AppComponent were set, each inject() call builds a new
 * presenter. It writes that presenter into the base activity's presenter field; nothing is cached
 * between calls.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.MapContract;
import com.priraro.livefit.mvp.presenter.MapPresenter;
import com.priraro.livefit.mvp.ui.sport.GaoMapActivity;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerGaoMapComponent implements GaoMapComponent {
    private final MapContract.View view;

    private DaggerGaoMapComponent(AppComponent appComponentParam, MapContract.View viewParam) {

        // The only state the component keeps; every presenter it creates is tied to this one view.
        this.view = viewParam;
    }

    public static GaoMapComponent.Builder builder() {
        return new DaggerGaoMapComponent.Builder();
    }

    private MapPresenter getMapPresenter() {
        // A new instance per call, so re-injecting the activity replaces its presenter rather than
        // reusing it.
        return new MapPresenter(view);
    }

    @Override
    public void inject(GaoMapActivity activity) {
        injectGaoMapActivity(activity);
    }

    private GaoMapActivity injectGaoMapActivity(GaoMapActivity instance) {
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, getMapPresenter());
        return instance;
    }

    private static final class Builder implements GaoMapComponent.Builder {
        private AppComponent appComponent;

        private MapContract.View view;

        @Override
        public DaggerGaoMapComponent.Builder view(MapContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public DaggerGaoMapComponent.Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public GaoMapComponent build() {
            // Throws IllegalStateException naming the missing type if view or appComponent is
            // absent.
            Preconditions.checkBuilderRequirement(view, MapContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerGaoMapComponent(appComponent, view);
        }
    }
}
