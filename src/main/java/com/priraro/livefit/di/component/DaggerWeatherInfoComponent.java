/*
 * Gives WeatherInfoActivity its presenter. The Builder gathers a non-null view and AppComponent,
 * and build() verifies both and creates the component holding the view. inject constructs a
 * WeatherInfoPresenter from that view alone, with no model object, and stores it through the base
 * activity's presenter injector.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.WeatherInfoContract;
import com.priraro.livefit.mvp.presenter.WeatherInfoPresenter;
import com.priraro.livefit.mvp.ui.data.WeatherInfoActivity;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerWeatherInfoComponent implements WeatherInfoComponent {
  /**
   * Fixed at construction; every presenter this component makes talks to this same view.
   */
  private final WeatherInfoContract.View view;

  private DaggerWeatherInfoComponent(AppComponent appComponent,
      WeatherInfoContract.View viewParam) {

    this.view = viewParam;
  }

  public static WeatherInfoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fresh on every call, so each inject gives the activity a distinct presenter.
   */
  private WeatherInfoPresenter getWeatherInfoPresenter() {
    return new WeatherInfoPresenter(view);
  }

  @Override
  public void inject(WeatherInfoActivity activity) {
    injectWeatherInfoActivity(activity);
  }

  private WeatherInfoActivity injectWeatherInfoActivity(WeatherInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getWeatherInfoPresenter());
    return instance;
  }

  private static final class Builder implements WeatherInfoComponent.Builder {
    private WeatherInfoContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(WeatherInfoContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException; a second call overwrites the earlier
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public WeatherInfoComponent build() {
      // The view is verified first, so if both values are missing the IllegalStateException names
      // the view type.
      Preconditions.checkBuilderRequirement(view, WeatherInfoContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWeatherInfoComponent(appComponent, view);
    }
  }
}
