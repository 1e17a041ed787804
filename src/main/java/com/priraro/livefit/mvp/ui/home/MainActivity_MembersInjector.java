/*
 * Assigns MainActivity's injected members from three providers. The presenter goes through the
 * base activity's injector, while the fragment manager and fragment list are written straight into
 * the activity's fields. create wraps the providers, and each injectMembers call reads every
 * provider once.
 */
package com.priraro.livefit.mvp.ui.home;

import androidx.fragment.app.FragmentManager;

import com.priraro.livefit.mvp.presenter.MainPresenter;
import com.priraro.themvp.base.BaseMvpActivity_MembersInjector;
import com.priraro.themvp.base.BaseMvpFragment;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<FragmentManager> mFragmentManagerProvider;

  private final Provider<List<BaseMvpFragment>> mFragmentListProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<FragmentManager> mFragmentManagerProvider,
      Provider<List<BaseMvpFragment>> mFragmentListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFragmentManagerProvider = mFragmentManagerProvider;
    this.mFragmentListProvider = mFragmentListProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mPresenterProvider,
      Provider<FragmentManager> mFragmentManagerProvider,
      Provider<List<BaseMvpFragment>> mFragmentListProvider) {
    return new MainActivity_MembersInjector(
        mPresenterProvider, mFragmentManagerProvider, mFragmentListProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMFragmentManager(instance, mFragmentManagerProvider.get());
    // MainActivity's init appends four fragments to this list, so the provider must supply a
    // mutable list.
    injectMFragmentList(instance, mFragmentListProvider.get());
  }

  /**
   * These setters write the fields directly, so mFragmentManager and mFragmentList must stay
   * non-private in MainActivity.
   */
  public static void injectMFragmentManager(MainActivity instance,
      FragmentManager mFragmentManager) {
    instance.mFragmentManager = mFragmentManager;
  }

  public static void injectMFragmentList(MainActivity instance,
      List<BaseMvpFragment> mFragmentList) {
    instance.mFragmentList = mFragmentList;
  }
}
