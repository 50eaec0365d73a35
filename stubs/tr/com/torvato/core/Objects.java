/*
 * Stand-in for the maker's core library (tr.com.torvato.core), which can't be had: only the member
 * that gjson calls.
 */
package tr.com.torvato.core;

public final class Objects {

  private Objects() { }

  public static boolean isNull(Object object) {
    return object == null;
  }
}
