/*
 * Captures List<Integer> as a runtime Type for Gson deserialization.
 */
package com.app.common.data;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class IntegerListTypeToken extends TypeToken<List<Integer>>{
    public IntegerListTypeToken() {}
}
