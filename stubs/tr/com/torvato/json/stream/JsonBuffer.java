/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: compact JSON
 * text written step by step. Gson's JsonWriter writes it.
 */
package tr.com.torvato.json.stream;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;

import com.google.gson.stream.JsonWriter;

import tr.com.torvato.json.JsonValue;

public class JsonBuffer {

  private interface Step {
    void run() throws IOException;
  }

  private final StringWriter text = new StringWriter();

  private final JsonWriter writer = new JsonWriter(text);

  private JsonBuffer write(Step step) {
    try {
      step.run();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return this;
  }

  public JsonBuffer beginObject() {
    return write(writer::beginObject);
  }

  public JsonBuffer endObject() {
    return write(writer::endObject);
  }

  public JsonBuffer beginArray() {
    return write(writer::beginArray);
  }

  public JsonBuffer endArray() {
    return write(writer::endArray);
  }

  public JsonBuffer key(String key) {
    return write(() -> writer.name(key));
  }

  public JsonBuffer value(double value) {
    return write(() -> writer.value(value));
  }

  public JsonBuffer value(JsonValue value) {
    return write(() -> writer.jsonValue(value.toString()));
  }

  /**
   * The text written so far.
   */
  @Override
  public String toString() {
    return text.toString();
  }
}
