/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: writes the
 * values of a declared type, registered in JsonPolicy.
 */
package tr.com.torvato.json;

import tr.com.torvato.json.codec.JsonSerializerContext;
import tr.com.torvato.json.stream.JsonBuffer;

public abstract class JsonSerializer<T> {

  public abstract void write(JsonBuffer buffer, JsonSerializerContext<T> context);
}
