/*
 * Captures Map<String, String> as a runtime Type for Gson's fromJson in decrypt.
 */
package com.dravator.params.encryption;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

class MapTypeToken extends TypeToken<Map<String, String>>{
    public MapTypeToken() {}
}
