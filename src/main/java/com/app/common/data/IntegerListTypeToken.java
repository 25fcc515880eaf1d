package com.app.common.data;

import java.util.List;

import unnamed.TypeHolder;

/**
 * Subclassing keeps List<Integer> in the generic superclass, where it can be read at runtime.
 */
class IntegerListTypeToken extends TypeHolder<List<Integer>>{
    public IntegerListTypeToken() {}
}
