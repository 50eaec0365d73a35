/*
 * Stand-in for the maker's core library (tr.com.torvato.core.math), which can't be had: a latitude
 * held as a BigDecimal, with only the members that gjson calls.
 */
package tr.com.torvato.core.math;

import java.io.Serializable;
import java.math.BigDecimal;

public final class BigLatitude implements Serializable {

  final BigDecimal value;

  BigLatitude(BigDecimal value) {
    this.value = value;
  }

  /**
   * BigDecimal.valueOf keeps the double's canonical text, so 0.1 is held as 0.1.
   */
  public static BigLatitude of(double value) {
    return new BigLatitude(BigDecimal.valueOf(value));
  }
}
