/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: names the
 * adapter that writes and reads a field.
 */
package tr.com.torvato.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import tr.com.torvato.json.JsonAdapter;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Adapter {

  /**
   * Made with its no-arg constructor each time the field is written or read.
   */
  Class<? extends JsonAdapter<?>> type();
}
