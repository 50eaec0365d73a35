/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: a JSON array.
 * Gson reads and writes the text.
 */
package tr.com.torvato.json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class JsonArray extends JsonValue {

  private final List<JsonValue> elements = new ArrayList<>();

  JsonArray readElements(JsonReader in) throws IOException {
    in.beginArray();
    while (in.hasNext()) {
      elements.add(parse(in));
    }
    in.endArray();
    return this;
  }

  public int size() {
    return elements.size();
  }

  public JsonValue get(int index) {
    return elements.get(index);
  }

  public double getDouble(int index) {
    return ((Number) get(index).getValue()).doubleValue();
  }

  @Override
  void write(JsonWriter out) throws IOException {
    out.beginArray();
    for (JsonValue element : elements) {
      element.write(out);
    }
    out.endArray();
  }
}
