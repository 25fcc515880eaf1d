package com.dravator.params.encryption;

import java.util.Map;

import unnamed.TypeHolder;

/**
 * Subclassing keeps Map<String, String> in the generic superclass, so decrypt can ask Gson for a
 * map of strings.
 */
class MapTypeToken extends TypeHolder<Map<String, String>>{
    public MapTypeToken() {}
}
