package com.priraro.livefit.network;

/**
 * 网络请求观察者：把结果转给 ObserverOnNextListener (ApiHelper calls it on the main thread)
 */
public class MyObserver<T> {

    private final ObserverOnNextListener<T> listener;

    public MyObserver(ObserverOnNextListener<T> listener) {
        this.listener = listener;
    }

    public void onNext(T t) {
        listener.onNext(t);
    }

    public void onError(Throwable e) {
        listener.onError(e);
    }
}
