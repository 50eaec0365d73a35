/*
 * Stand-in for the maker's core library (tr.com.torvato.core), which can't be had: only the checks
 * that gjson calls.
 */
package tr.com.torvato.core;

public final class Verify {

  private Verify() { }

  public static void requireNonNull(Object object) {
    requireNonNull(object, "Required value is null.");
  }

  public static void requireNonNull(Object object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
  }

  public static void requireBetween(int min, int max, int value) {
    if (value < min || value > max) {
      throw new IllegalArgumentException(value + " is not between " + min + " and " + max + ".");
    }
  }
}
