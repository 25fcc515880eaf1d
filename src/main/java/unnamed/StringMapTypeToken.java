/*
 * A Gson type token that captures Map<String, String>, for reading string-to-string maps.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
  public StringMapTypeToken() {}
}
