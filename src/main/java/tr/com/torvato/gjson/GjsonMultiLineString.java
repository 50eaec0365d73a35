/*
 * MultiLineString geometry whose coordinates are a collection of BigLatLonList values, one per
 * line. It has a CRS slot and a type tag that quickFix restores when null. Coordinates are walked
 * through BigLatLonEnumeration and serialized through a new default Gjson.
 */
package tr.com.torvato.gjson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.util.BigLatLonEnumeration;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.type.Token;

public class GjsonMultiLineString implements GjsonGeometry {

  private GjsonObjectType type = GjsonObjectType.MultiLineString;
  
  private GjsonCrs crs = null;
  
  private Collection<BigLatLonList> coordinates;
    
  public GjsonMultiLineString(){
    coordinates = new ArrayList<>();
  }
  
  /**
   * Keeps the caller's collection rather than a copy.
   */
  public GjsonMultiLineString(Collection<BigLatLonList> coordinates){
    this.coordinates = coordinates;
  }
  
  /**
   * Arrays.asList makes the collection fixed-size, so later adds through getCoordinates() throw
   * UnsupportedOperationException.
   */
  public GjsonMultiLineString(BigLatLonList... coordinates){
    this(Arrays.asList(coordinates));
  }
  
  /**
   * Starts from the no-argument constructor's ArrayList, so the result stays growable and more
   * lines can be added after this one.
   */
  public static GjsonMultiLineString of(BigLatLonList coordinates) {
    GjsonMultiLineString gmls = new GjsonMultiLineString();
    gmls.getCoordinates().add(coordinates);
    return gmls;
  }

  /**
   * Only the type is restored; null coordinates are left alone.
   */
  @Override
  public GjsonMultiLineString quickFix() {
    if(type == null) type = GjsonObjectType.MultiLineString;
    return this;
  }
  
  public Collection<BigLatLonList> getCoordinates() {
    return coordinates;
  }
  
  public void setCoordinates(Collection<BigLatLonList> coordinates) {
    this.coordinates = coordinates;
  }
  
  @Override
  public Enumeration<BigLatLon> enumeration() {
    return new BigLatLonEnumeration(this);
  }
  
  @Override
  public String toJsonString() {
    GjsonMultiLineString gmls = quickFix();
    Gjson gjson = new Gjson();
    return gjson.toGjson(gmls, new Token(gmls.getClass()).getType());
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
