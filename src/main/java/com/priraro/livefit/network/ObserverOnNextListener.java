/*
 * Receives one request's outcome: the parsed response or the failure.
 */
package com.priraro.livefit.network;

/**
 * 网络请求结果回调，在主线程调用
 */
public interface ObserverOnNextListener<T> {

    void onNext(T t);

    void onError(Throwable e);
}
