/*
 * Stand-in for the maker's core library (tr.com.torvato.core.math), which can't be had: one
 * position, with only the members that gjson calls.
 */
package tr.com.torvato.core.math;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class BigLatLon implements Serializable {

  private BigLatitude latitude;

  private BigLongitude longitude;

  public BigLatLon() { }

  public BigLatLon(BigDecimal lat, BigDecimal lon) {
    latitude = new BigLatitude(lat);
    longitude = new BigLongitude(lon);
  }

  public BigLatitude getBigLatitude() {
    return latitude;
  }

  public void setBigLatitude(BigLatitude latitude) {
    this.latitude = latitude;
  }

  public BigLongitude getBigLongitude() {
    return longitude;
  }

  public void setBigLongitude(BigLongitude longitude) {
    this.longitude = longitude;
  }

  public double lat() {
    return latitude.value.doubleValue();
  }

  public double lon() {
    return longitude.value.doubleValue();
  }

  /**
   * Positions with the same latitude and longitude are equal, whatever the scale of their numbers.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof BigLatLon
        && lat() == ((BigLatLon) other).lat()
        && lon() == ((BigLatLon) other).lon();
  }

  @Override
  public int hashCode() {
    return Objects.hash(lat(), lon());
  }
}
