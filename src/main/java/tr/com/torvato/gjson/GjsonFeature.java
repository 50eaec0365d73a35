/*
 * Feature object holding an optional geometry, an identifier and a JsonObject of properties, with
 * its own CRS slot. Serializing goes through a default-configured Gjson after quickFix restores a
 * missing type and missing properties.
 */
package tr.com.torvato.gjson;

import tr.com.torvato.gjson.bind.GjsonFeaturePropertyAdapter;
import tr.com.torvato.json.JsonObject;
import tr.com.torvato.json.annotation.Adapter;
import tr.com.torvato.json.type.Token;

public class GjsonFeature implements GjsonObject {
  
  private GjsonObjectType type = GjsonObjectType.Feature;
  
  private GjsonCrs crs = null;
  
  /**
   * Written and read through GjsonFeaturePropertyAdapter instead of the engine's default handling;
   * it starts as an empty JsonObject.
   */
  @Adapter(type=GjsonFeaturePropertyAdapter.class)
  private JsonObject properties = new JsonObject();
  
  private GjsonGeometry geometry;
  
  private String id;
  
  public GjsonFeature(){}
  
  public GjsonFeature(GjsonGeometry geometry){
    this.geometry = geometry;
  }
  
  public GjsonFeature(GjsonGeometry geometry,String id){
    this.geometry = geometry;
    this.id = id;
  }
  
  /**
   * Runs the two-argument constructor first, then replaces the default properties; a null passed
   * here stays until quickFix runs.
   */
  public GjsonFeature(GjsonGeometry geometry,JsonObject properties,String id) {
    this(geometry,id);
    this.properties = properties;
  }

  /**
   * Repairs in place and returns this: a null type becomes Feature and null properties become an
   * empty object, while geometry and id may stay null.
   */
  @Override
  public GjsonFeature quickFix() {
    if(type == null) setType(GjsonObjectType.Feature);
    if(properties == null) setProperties(new JsonObject());
    return this;
  }
  
  public JsonObject getProperties() {
    return properties;
  }

  public void setProperties(JsonObject properties) {
    this.properties = properties;
  }

  public GjsonGeometry getGeometry() {
    return geometry;
  }

  public void setGeometry(GjsonGeometry geometry) {
    this.geometry = geometry;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Creates a new default Gjson on every call, so options set on some other Gjson instance do not
   * apply here.
   */
  @Override
  public String toJsonString() {
    GjsonFeature feature = quickFix();
    Gjson gjson = new Gjson();
    return gjson.toGjson(feature, new Token(feature.getClass()).getType());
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
