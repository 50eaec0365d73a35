package tr.com.torvato.gjson;

import java.io.Serializable;

import tr.com.torvato.gjson.bind.GjsonFeaturePropertyAdapter;
import tr.com.torvato.json.JsonObject;
import tr.com.torvato.json.annotation.Adapter;

/**
 * GeoJSON crs member, such as {"type":"name","properties":{"name":"urn:ogc:def:crs:OGC:1.3:CRS84"}}.
 */
public class GjsonCrs implements Serializable {
  
  private String type;
  
  /**
   * Properties go through the same adapter as a feature's properties.
   */
  @Adapter(type=GjsonFeaturePropertyAdapter.class)
  private JsonObject properties;
  
  public GjsonCrs(){}
  
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public JsonObject getProperties() {
    return properties;
  }

  public void setProperties(JsonObject properties) {
    this.properties = properties;
  }

}
