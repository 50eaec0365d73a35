/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: the type that
 * an adapter is asked for.
 */
package tr.com.torvato.json.type;

import java.lang.reflect.Type;

public class Token<T> {

  private final Type type;

  public Token(Type type) {
    this.type = type;
  }

  public Type getType() {
    return type;
  }
}
