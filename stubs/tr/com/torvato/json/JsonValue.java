/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: one value of a
 * parsed tree. Gson reads and writes the text.
 */
package tr.com.torvato.json;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.math.BigDecimal;

import com.google.gson.FormattingStyle;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class JsonValue implements Serializable {

  private final Object value;

  JsonValue(Object value) {
    this.value = value;
  }

  /**
   * For JsonObject and JsonArray, whose value is themselves.
   */
  JsonValue() {
    value = this;
  }

  /**
   * A String, BigDecimal or Boolean, null for a JSON null, or the object or array itself.
   */
  public Object getValue() {
    return value;
  }

  static JsonValue parse(JsonReader in) throws IOException {
    switch (in.peek()) {
      case BEGIN_OBJECT:
        return new JsonObject().readMembers(in);
      case BEGIN_ARRAY:
        return new JsonArray().readElements(in);
      case STRING:
        return new JsonValue(in.nextString());
      case NUMBER:
        return new JsonValue(new BigDecimal(in.nextString()));
      case BOOLEAN:
        return new JsonValue(in.nextBoolean());
      default:
        in.nextNull();
        return new JsonValue(null);
    }
  }

  void write(JsonWriter out) throws IOException {
    if (value instanceof String) {
      out.value((String) value);
    } else if (value instanceof Boolean) {
      out.value((Boolean) value);
    } else {
      out.value((Number) value);
    }
  }

  String format(FormattingStyle style) {
    StringWriter text = new StringWriter();
    JsonWriter out = new JsonWriter(text);
    out.setFormattingStyle(style);
    try {
      write(out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return text.toString();
  }

  @Override
  public String toString() {
    return format(FormattingStyle.COMPACT);
  }
}
