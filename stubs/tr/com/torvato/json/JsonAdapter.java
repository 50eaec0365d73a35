/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: writes and
 * reads one type.
 */
package tr.com.torvato.json;

import tr.com.torvato.json.stream.JsonBuffer;
import tr.com.torvato.json.stream.JsonStream;

public abstract class JsonAdapter<T> {

  public abstract void write(JsonBuffer buffer, T value);

  public abstract T read(JsonStream in);
}
