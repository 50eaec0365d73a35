/*
 * Contract shared by the GeoJSON values here: a type tag, a CRS slot, in-place repair and JSON
 * text output.
 */
package tr.com.torvato.gjson;

import java.io.Serializable;

import tr.com.torvato.json.stream.JsonString;

public interface GjsonObject extends JsonString, Serializable {
  
  public GjsonObjectType getType();
  
  public GjsonCrs getCrs();

  public void setCrs(GjsonCrs crs);
  
  /**
   * The implementations shown return this after filling defaults such as a missing type.
   */
  GjsonObject quickFix();
  
  public String toString();
  
  public String toJsonString();
  
}
