/*
 * MultiPolygon geometry stored as a collection of polygons, where each polygon is a collection of
 * BigLatLonList rings, following the GeoJSON nesting. It has a CRS slot and a type tag that
 * quickFix restores when null. Enumeration goes through BigLatLonEnumeration and serialization
 * through a new default Gjson.
 */
package tr.com.torvato.gjson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.util.BigLatLonEnumeration;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.type.Token;

public class GjsonMultiPolygon implements GjsonGeometry {
  
  private GjsonObjectType type = GjsonObjectType.MultiPolygon;
    
  private GjsonCrs crs = null;
  
  /**
   * The outer level holds polygons, the middle level holds the rings of one polygon, and the inner
   * lists hold the points of a ring.
   */
  private Collection<Collection<BigLatLonList>> coordinates;
    
  public GjsonMultiPolygon(){
    coordinates = new ArrayList<>();
  }
  
  /**
   * Uses the caller's nested collections directly.
   */
  public GjsonMultiPolygon(Collection<Collection<BigLatLonList>> coordinates){
    this.coordinates = coordinates;
  }
  
  /**
   * Wraps one polygon's rings; the outer ArrayList comes from the no-argument constructor, so more
   * polygons can be added afterwards.
   */
  public static GjsonMultiPolygon of(Collection<BigLatLonList> coordinates) {
    GjsonMultiPolygon gmpol = new GjsonMultiPolygon();
    gmpol.getCoordinates().add(coordinates);
    return gmpol;
  }
  
  /**
   * Only the type is repaired; null coordinates are left as they are.
   */
  @Override
  public GjsonMultiPolygon quickFix() {
    if(type == null) type = GjsonObjectType.MultiPolygon;
    return this;
  }
  
  public Collection<Collection<BigLatLonList>> getCoordinates() {
    return coordinates;
  }
  
  public void setCoordinates(Collection<Collection<BigLatLonList>> coordinates) {
    this.coordinates = coordinates;
  }

  @Override
  public Enumeration<BigLatLon> enumeration() {
    return new BigLatLonEnumeration(this);
  }
  
  
  @Override
  public String toJsonString() {
    GjsonMultiPolygon gmpol = quickFix();
    Gjson gjson = new Gjson();
    return gjson.toGjson(gmpol, new Token(gmpol.getClass()).getType());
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
