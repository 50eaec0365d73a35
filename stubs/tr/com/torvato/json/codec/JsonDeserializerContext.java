/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: what a
 * JsonDeserializer is handed.
 */
package tr.com.torvato.json.codec;

import tr.com.torvato.json.Json;

public class JsonDeserializerContext<T> {

  private final Json json;

  public JsonDeserializerContext(Json json) {
    this.json = json;
  }

  public Json getJson() {
    return json;
  }
}
