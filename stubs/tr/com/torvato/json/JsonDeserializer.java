/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: reads the
 * values of a declared type, registered in JsonPolicy.
 */
package tr.com.torvato.json;

import tr.com.torvato.json.codec.JsonDeserializerContext;
import tr.com.torvato.json.stream.JsonStream;

public abstract class JsonDeserializer<T> {

  public abstract T read(JsonStream in, JsonDeserializerContext<T> context);
}
