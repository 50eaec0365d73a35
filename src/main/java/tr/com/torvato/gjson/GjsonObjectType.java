/*
 * Type tags for GeoJSON objects, including BBox; typeOf maps a type name back to its constant.
 */
package tr.com.torvato.gjson;

public enum GjsonObjectType {
  GeometryCollection,
  Point,
  LineString,
  Polygon,
  MultiPoint,
  MultiLineString,
  MultiPolygon,
  BBox,
  FeatureCollection,
  Feature;
  
  /**
   * Uses a linear, case-sensitive match on constant names and returns null when none matches, so
   * "Point" gives Point but "point" gives null.
   */
  public static final GjsonObjectType typeOf(String typeName) {
    for(GjsonObjectType next : values()) {
      if(next.toString().equals(typeName)) return next;
    }
    return null;
  }
}
