/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: what a
 * JsonSerializer is handed.
 */
package tr.com.torvato.json.codec;

import tr.com.torvato.json.Json;

public class JsonSerializerContext<T> {

  private final Json json;

  private final T target;

  public JsonSerializerContext(Json json, T target) {
    this.json = json;
    this.target = target;
  }

  public Json getJson() {
    return json;
  }

  public T getTarget() {
    return target;
  }
}
