package com.priraro.themvp.di.component;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide component. Every screen component declares it as a dependency and every
 * builder rejects a null one, so the application creates one instance at start and the base
 * activities and fragments hand it to setupActivityComponent / setupFragmentComponent.
 */
@Singleton
@Component
public interface AppComponent {
}
