package unnamed;

import java.util.Map;

/**
 * Map<String, String> stays readable at runtime through this subclass's generic superclass.
 */
class StringMapTypeToken extends TypeCapture<Map<String, String>> {
  public StringMapTypeToken() {}
}
