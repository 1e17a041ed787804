/*
 * Wires ScanDeviceActivity to a ScanDevicePresenter that holds the activity's view. Unlike the
 * provider-based components, it keeps the view in a final field and builds the presenter directly,
 * so each inject call creates a new presenter. The builder still requires both a view and an
 * AppComponent before build succeeds.
 */
package com.priraro.livefit.di.component;

import com.priraro.livefit.mvp.contract.ScanDeviceContract;
import com.priraro.livefit.mvp.presenter.ScanDevicePresenter;
import com.priraro.livefit.mvp.ui.device.ScanDeviceActivity;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.di.component.AppComponent;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerScanDeviceComponent implements ScanDeviceComponent {
  private final ScanDeviceContract.View view;

  private DaggerScanDeviceComponent(AppComponent appComponentParam,
      ScanDeviceContract.View viewParam) {
    this.view = viewParam;

  }

  public static ScanDeviceComponent.Builder builder() {
    return new Builder();
  }

  // Runs once per injection, so two inject calls give two separate presenters that share the same
  // view.
  private ScanDevicePresenter getScanDevicePresenter() {
      return new ScanDevicePresenter(view);
  }

  @Override
  public void inject(ScanDeviceActivity scanDeviceActivity) {
    injectScanDeviceActivity(scanDeviceActivity);
  }

  private ScanDeviceActivity injectScanDeviceActivity(ScanDeviceActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, getScanDevicePresenter());
    return instance;
  }

  private static final class Builder implements ScanDeviceComponent.Builder {
    private ScanDeviceContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(ScanDeviceContract.View view) {
      // A null view throws NullPointerException here, before it can be stored.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ScanDeviceComponent build() {
      // Both checks throw IllegalStateException if the matching setter was skipped, so a builder
      // missing either value never reaches the constructor.
      Preconditions.checkBuilderRequirement(view, ScanDeviceContract.View.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerScanDeviceComponent(appComponent, view);
    }
  }
}
