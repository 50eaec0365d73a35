/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: reads the
 * members of a parsed object, or the elements of an array, one at a time.
 */
package tr.com.torvato.json.stream;

import java.util.ArrayList;
import java.util.List;

import tr.com.torvato.json.JsonArray;
import tr.com.torvato.json.JsonObject;
import tr.com.torvato.json.JsonValue;

public class JsonStream {

  /** What the current member or element is. */
  public enum Status {
    Object,
    Array,
    Value
  }

  private final JsonValue source;

  /** The object's member names; null while an array is read. */
  private final List<String> keys;

  private int index = -1;

  public JsonStream(JsonValue source) {
    this.source = source;
    keys = source instanceof JsonObject ? new ArrayList<>(((JsonObject) source).keySet()) : null;
  }

  /**
   * Moves to the next member or element, and says whether there was one.
   */
  public boolean next() {
    return ++index < (keys == null ? ((JsonArray) source).size() : keys.size());
  }

  public Status getStatus() {
    JsonValue value = value();
    if (value instanceof JsonObject) {
      return Status.Object;
    }
    return value instanceof JsonArray ? Status.Array : Status.Value;
  }

  public JsonArray peekArray() {
    return (JsonArray) value();
  }

  public String key() {
    return keys.get(index);
  }

  public JsonValue value() {
    return keys == null ? ((JsonArray) source).get(index) : ((JsonObject) source).get(key());
  }

  public double nextDouble() {
    next();
    return ((JsonArray) source).getDouble(index);
  }

  public JsonObject getJsonObject() {
    return (JsonObject) source;
  }
}
