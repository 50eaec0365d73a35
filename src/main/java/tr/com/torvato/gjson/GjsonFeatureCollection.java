/*
 * Collection of features with a CRS slot and a FeatureCollection type tag; toJsonString restores a
 * null type and serializes through a new default Gjson.
 */
package tr.com.torvato.gjson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import tr.com.torvato.json.type.Token;

public class GjsonFeatureCollection implements GjsonObject {

  private GjsonObjectType type = GjsonObjectType.FeatureCollection;
  
  private GjsonCrs crs = null;
  
  private Collection<GjsonFeature> features;

  public GjsonFeatureCollection() {
    features = new ArrayList<>();
  }

  /**
   * Keeps the caller's collection itself, so later changes made to it show up here.
   */
  public GjsonFeatureCollection(Collection<GjsonFeature> features) {
    this.features = features;
  }
  
  /**
   * Arrays.asList gives a fixed-size list, so adding features to a collection built this way
   * throws UnsupportedOperationException.
   */
  public GjsonFeatureCollection(GjsonFeature... features){
    this(Arrays.asList(features));
  }

  /**
   * Only the type is repaired; a null features collection is left as it is.
   */
  @Override
  public GjsonFeatureCollection quickFix() {
    if(type == null) type = GjsonObjectType.FeatureCollection;
    return this;
  }

  public Collection<GjsonFeature> getFeatures() {
    return features;
  }

  public void setFeatures(Collection<GjsonFeature> features) {
    this.features = features;
  }
  
  @Override
  public String toJsonString() {
    GjsonFeatureCollection gfc = quickFix();
    Gjson gjson = new Gjson();
    return gjson.toGjson(gfc, new Token(gfc.getClass()).getType());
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
