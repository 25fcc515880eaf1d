package com.dravator.app.base.base;

/**
 * Marker for the view models the base activities and fragments hold.
 */
public interface IViewModel {
}
