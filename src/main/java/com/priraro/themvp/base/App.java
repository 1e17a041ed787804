package com.priraro.themvp.base;

import androidx.annotation.NonNull;

import com.priraro.themvp.di.component.AppComponent;

/**
 * Implemented by the Application class, which owns the single {@link AppComponent}. The base
 * activities and fragments read it through {@code getApplication()}.
 */
public interface App {

    @NonNull
    AppComponent getAppComponent();
}
