/*
 * Checks how Gjson reads features and collections. A feature's properties, id and geometry come
 * back, with the geometry bound to the class its "type" names. A missing or null geometry reads as
 * null, and geometry types with no class are refused. Feature and geometry collections built from
 * GjsonTest.nine() read back to the same text, each test going from text to object and comparing
 * against the object's own toJsonString.
 */
package tr.com.torvato.gjson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import tr.com.torvato.json.JsonObject;

class GjsonFeatureTest {

  private final Gjson gjson = new Gjson();

  @Test
  void keepsPropertiesIdAndGeometryClass() {
    // The properties mix a decimal, an integer, a boolean, a nested object and an array holding a
    // null, so the final equality shows that each value keeps its text and each member keeps its
    // order through a read and a write.
    String text = "{\"type\":\"Feature\",\"properties\":{\"name\":\"park\",\"area\":12.5,\"count\":3,"
        + "\"open\":true,\"owner\":{\"city\":\"Ankara\"},\"tags\":[\"green\",1,null]},"
        + "\"geometry\":{\"type\":\"LineString\",\"coordinates\":[[29.0,41.0],[30.0,42.0]]},\"id\":\"p7\"}";
    GjsonFeature feature = (GjsonFeature) gjson.fromGjson(text);
    assertSame(GjsonLineString.class, feature.getGeometry().getClass());
    assertEquals("p7", feature.getId());
    // A nested property comes back as a JsonObject, so it can be cast and queried by key.
    assertEquals("Ankara", ((JsonObject) feature.getProperties().get("owner")).optString("city"));
    assertEquals(text, feature.toJsonString());
  }

  @Test
  void readsAFeatureWithoutGeometry() {
    // A fresh GjsonFeature is written without a geometry member, which must read as null just as
    // the explicit null in the next text does.
    GjsonFeature empty = (GjsonFeature) gjson.fromGjson(new GjsonFeature().toJsonString());
    assertNull(empty.getGeometry());
    GjsonFeature nulled = (GjsonFeature) gjson.fromGjson("{\"type\":\"Feature\",\"geometry\":null}");
    assertNull(nulled.getGeometry());
  }

  @Test
  void refusesAGeometryWithoutAClass() {
    // An unknown geometry type and "BBox" fail differently: the first with a NullPointerException,
    // the second with a GjsonException, and each check asserts only that the message holds the
    // given text.
    NullPointerException unknown = assertThrows(NullPointerException.class,
        () -> gjson.fromGjson("{\"type\":\"Feature\",\"geometry\":{\"type\":\"Circle\"}}"));
    assertTrue(unknown.getMessage().contains("138"));
    GjsonException box = assertThrows(GjsonException.class,
        () -> gjson.fromGjson("{\"type\":\"Feature\",\"geometry\":{\"type\":\"BBox\"}}"));
    assertTrue(box.getMessage().contains("139"));
  }

  @Test
  void readsCollectionsBackAsWritten() {
    List<GjsonObject> nine = GjsonTest.nine();
    // Index 6 of nine() is the feature on the point with id "f1", and index 5 is the
    // multi-polygon, wrapped here in a second feature with id "f2".
    GjsonFeatureCollection features = new GjsonFeatureCollection(
        (GjsonFeature) nine.get(6), new GjsonFeature((GjsonGeometry) nine.get(5), "f2"));
    GjsonGeometryCollection geometries = new GjsonGeometryCollection(
        (GjsonGeometry) nine.get(0), (GjsonGeometry) nine.get(2), (GjsonGeometry) nine.get(4));
    GjsonFeatureCollection readFeatures = (GjsonFeatureCollection) gjson.fromGjson(features.toJsonString());
    GjsonGeometryCollection readGeometries = (GjsonGeometryCollection) gjson.fromGjson(geometries.toJsonString());
    assertEquals(features.toJsonString(), readFeatures.toJsonString());
    assertEquals(geometries.toJsonString(), readGeometries.toJsonString());
    List<Class<?>> classes = new ArrayList<>();
    for (GjsonGeometry each : readGeometries.getGeometries()) {
      classes.add(each.getClass());
    }
    // The geometries come back in the written order, each as its own class rather than a common
    // geometry type.
    assertEquals(List.of(GjsonPoint.class, GjsonPolygon.class, GjsonMultiLineString.class), classes);
  }
}
