/*
 * Groups geometries under a GeometryCollection type tag with its own CRS slot. It implements
 * GjsonObject but not GjsonGeometry, so it offers no coordinate enumeration. Serialization repairs
 * a null type and then uses a new default Gjson.
 */
package tr.com.torvato.gjson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import tr.com.torvato.json.type.Token;

public class GjsonGeometryCollection implements GjsonObject {
  
  private GjsonObjectType type = GjsonObjectType.GeometryCollection;
  
  private GjsonCrs crs = null;
  
  private Collection<GjsonGeometry> geometries;

  public GjsonGeometryCollection() {
      geometries = new ArrayList<>();
  }

  /**
   * Stores the given collection itself rather than a copy.
   */
  public GjsonGeometryCollection(Collection<GjsonGeometry> geometries) {
      this.geometries = geometries;
  }
  
  /**
   * This is backed by Arrays.asList, so the result has a fixed size and add or remove through
   * getGeometries() throws UnsupportedOperationException.
   */
  public GjsonGeometryCollection(GjsonGeometry... geometries){
      this(Arrays.asList(geometries));
  }
  
  /**
   * Leaves a null geometries collection untouched.
   */
  @Override
  public GjsonGeometryCollection quickFix() {
    if(type == null) type = GjsonObjectType.GeometryCollection;
    return this;
  }

  public Collection<GjsonGeometry> getGeometries() {
    return geometries;
  }

  public void setGeometries(Collection<GjsonGeometry> geometries) {
    this.geometries = geometries;
  }
  
  @Override
  public String toJsonString() {
    GjsonGeometryCollection ggc = quickFix();
    Gjson gjson = new Gjson();
    return gjson.toGjson(ggc, new Token(ggc.getClass()).getType());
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
