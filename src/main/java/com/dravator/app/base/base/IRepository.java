package com.dravator.app.base.base;

/**
 * Marker for the data sources a BaseViewModel holds.
 */
public interface IRepository {
}
