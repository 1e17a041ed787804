package com.priraro.themvp.di.component;

/**
 * AppComponent declares no bindings, so the component holds no state.
 */
public final class DaggerAppComponent implements AppComponent {

  private DaggerAppComponent() {
  }

  public static AppComponent create() {
    return new DaggerAppComponent();
  }
}
