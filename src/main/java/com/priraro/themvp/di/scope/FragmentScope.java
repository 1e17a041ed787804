package com.priraro.themvp.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * 作用域: 与 Fragment 的生命周期一致, 同一个组件内只创建一个实例
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}
