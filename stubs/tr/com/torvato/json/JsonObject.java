/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: a JSON object
 * that keeps its members in order. Gson reads and writes the text.
 */
package tr.com.torvato.json;

import java.io.IOException;
import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.FormattingStyle;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class JsonObject extends JsonValue {

  private final Map<String, JsonValue> members = new LinkedHashMap<>();

  public JsonObject() { }

  /**
   * Parses the text, which must hold an object.
   */
  public JsonObject(String text) {
    try (JsonReader in = new JsonReader(new StringReader(text))) {
      readMembers(in);
    } catch (IOException e) {
      throw new IllegalArgumentException(e);
    }
  }

  JsonObject readMembers(JsonReader in) throws IOException {
    in.beginObject();
    while (in.hasNext()) {
      members.put(in.nextName(), parse(in));
    }
    in.endObject();
    return this;
  }

  /**
   * The member's text, or "" when it is missing or null.
   */
  public String optString(String key) {
    JsonValue member = members.get(key);
    Object value = member == null ? null : member.getValue();
    return value == null ? "" : value.toString();
  }

  public Set<String> keySet() {
    return members.keySet();
  }

  public JsonValue get(String key) {
    return members.get(key);
  }

  public void put(String key, JsonValue value) {
    members.put(key, value);
  }

  @Override
  void write(JsonWriter out) throws IOException {
    out.beginObject();
    for (Map.Entry<String, JsonValue> member : members.entrySet()) {
      out.name(member.getKey());
      member.getValue().write(out);
    }
    out.endObject();
  }

  /**
   * One member or element a line, indented by that many spaces a level.
   */
  public String toString(int indent) {
    return format(FormattingStyle.PRETTY.withIndent(" ".repeat(indent)));
  }
}
