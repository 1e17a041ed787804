/*
 * Dagger Factory for MyWeeklyModel that needs no dependencies, so one shared factory serves every
 * request while each get call still builds a new model.
 */
package com.priraro.livefit.mvp.model.entity;

import dagger.internal.Factory;

public final class MyWeeklyModel_Factory implements Factory<MyWeeklyModel> {
    @Override
    public MyWeeklyModel get() {
        return newInstance();
    }

    public static MyWeeklyModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MyWeeklyModel newInstance() {
        return new MyWeeklyModel();
    }

    /**
     * Holder idiom: INSTANCE is created when create() first touches this class, and JVM class
     * initialisation makes that lazy and thread-safe without locks.
     */
    private static final class InstanceHolder {
        private static final MyWeeklyModel_Factory INSTANCE = new MyWeeklyModel_Factory();
    }
}
