/*
 * Base view model whose constructor stores initRepository's result, so that override runs before
 * any subclass field initialisers.
 */
package com.dravator.app.base.base;

import androidx.lifecycle.ViewModel;

abstract public class BaseViewModel<R extends IRepository> extends ViewModel implements IViewModel {

    protected R repository;

    public BaseViewModel() {
        repository = initRepository();
    }

    abstract public R initRepository();
}
