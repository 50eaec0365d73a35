/*
 * Stand-in for the maker's core library (tr.com.torvato.core.math), which can't be had: a longitude
 * held as a BigDecimal, with only the members that gjson calls.
 */
package tr.com.torvato.core.math;

import java.io.Serializable;
import java.math.BigDecimal;

public final class BigLongitude implements Serializable {

  final BigDecimal value;

  BigLongitude(BigDecimal value) {
    this.value = value;
  }

  /**
   * BigDecimal.valueOf keeps the double's canonical text, so 0.1 is held as 0.1.
   */
  public static BigLongitude of(double value) {
    return new BigLongitude(BigDecimal.valueOf(value));
  }
}
