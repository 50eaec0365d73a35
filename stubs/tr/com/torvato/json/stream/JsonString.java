/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: an object that
 * gives its own JSON text.
 */
package tr.com.torvato.json.stream;

public interface JsonString {

  String toJsonString();
}
