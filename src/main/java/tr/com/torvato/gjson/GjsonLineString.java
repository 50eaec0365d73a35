/*
 * LineString geometry whose coordinates are one ordered BigLatLonList, with a CRS slot and a type
 * tag that quickFix restores when null. Coordinate enumeration is delegated to
 * BigLatLonEnumeration, which is given this object. Text output goes through a new default Gjson.
 */
package tr.com.torvato.gjson;

import java.util.Arrays;
import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.util.BigLatLonEnumeration;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.type.Token;

public class GjsonLineString implements GjsonGeometry {
  
  private GjsonObjectType type = GjsonObjectType.LineString;
  
  private GjsonCrs crs = null;
  
  private BigLatLonList coordinates;
    
  public GjsonLineString(){
    coordinates = new BigLatLonList();
  }
  
  public GjsonLineString(BigLatLonList coordinates){
    this.coordinates = coordinates;
  }
  
  /**
   * Varargs form; the points keep the order in which they are passed.
   */
  public GjsonLineString(BigLatLon... coordinates){
    this(new BigLatLonList(Arrays.asList(coordinates)));
  }
  
  /**
   * Only a null type is restored; null coordinates are left as they are.
   */
  @Override
  public GjsonLineString quickFix() {
    if(type == null) type = GjsonObjectType.LineString;
    return this;
  }

  public void setCoordinates(BigLatLonList coordinates) {
      this.coordinates = coordinates;
  }

  public BigLatLonList getCoordinates() {
    return coordinates;
  }
  
  /**
   * Hands this whole geometry to BigLatLonEnumeration, which supplies the BigLatLon values.
   */
  @Override
  public Enumeration<BigLatLon> enumeration() {
    return new BigLatLonEnumeration(this);
  }

  @Override
  public String toJsonString() {
    GjsonLineString gls = quickFix();
    Gjson gjson = new Gjson();
    return gjson.toGjson(gls, new Token(gls.getClass()).getType());
  }
  
  @Override
  public String toString() {
    return toJsonString();
  }

  @Override
  public GjsonObjectType getType() {
    return type;
  }

  public void setType(GjsonObjectType type) {
    this.type = type;
  }

  @Override
  public void setCrs(GjsonCrs crs) {
    this.crs = crs;
  }

  @Override
  public GjsonCrs getCrs() {
    return crs;
  }

}
