/*
 * MultiPoint geometry that keeps all its points in one BigLatLonList, with a CRS slot and a type
 * tag restored by quickFix when null. Enumeration goes through BigLatLonEnumeration and text
 * output through a new default Gjson.
 */
package tr.com.torvato.gjson;

import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.util.BigLatLonEnumeration;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.type.Token;

public class GjsonMultiPoint implements GjsonGeometry {

  private GjsonObjectType type = GjsonObjectType.MultiPoint;
    
  private GjsonCrs crs = null;
  
  /**
   * This has the same field type as GjsonLineString's coordinates, so the type tag is what tells
   * the two apart.
   */
  private BigLatLonList coordinates;
  
  public GjsonMultiPoint(){
    coordinates = new BigLatLonList();
  }
  
  /**
   * Stores the given list directly.
   */
  public GjsonMultiPoint(BigLatLonList coordinates){
    this.coordinates = coordinates;
  }

  /**
   * Null coordinates are not replaced.
   */
  @Override
  public GjsonMultiPoint quickFix() {
    if(type == null) type = GjsonObjectType.MultiPoint;
    return this;
  }
  
  public BigLatLonList getCoordinates() {
    return coordinates;
  }
  
  public void setCoordinates(BigLatLonList coordinates) {
    this.coordinates = coordinates;
  }

  @Override
  public Enumeration<BigLatLon> enumeration() {
    return new BigLatLonEnumeration(this);
  }
  
  @Override
  public String toJsonString() {
    GjsonMultiPoint gmp = quickFix();
    Gjson gjson = new Gjson();
    return gjson.toGjson(gmp, new Token(gmp.getClass()).getType());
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
