/*
 * Common type for single geometries: besides the GjsonObject contract, each must enumerate its
 * coordinates as BigLatLon values.
 */
package tr.com.torvato.gjson;

import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;

public interface GjsonGeometry extends GjsonObject {
    
  public Enumeration<BigLatLon> enumeration();
  
  @Override
  public GjsonObjectType getType();

  @Override
  void setCrs(GjsonCrs crs);

  @Override
  GjsonCrs getCrs();

  @Override
  String toJsonString();
  
  @Override
  String toString();
  
}
