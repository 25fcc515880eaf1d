/*
 * Gives repositories two shared constants, MAX_REQUEST 10 and REQUEST_INTERVAL_TIME 2000, plus a
 * String-to-Integer map for subclasses.
 */
package com.dravator.app.base.base;

import java.util.HashMap;
import java.util.Map;

public class BaseRepository implements IRepository {
    private static final String TAG = "BaseRepository::Java";

    protected static final int MAX_REQUEST = 10, REQUEST_INTERVAL_TIME = 2000;

    protected Map<String, Integer> reRequestMap = new HashMap<>();
}
