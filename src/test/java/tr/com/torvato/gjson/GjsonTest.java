/*
 * Exercises Gjson end to end over one object of each of the nine GeoJSON classes built by nine():
 * compact and indented writing, writing into a caller's buffer, reading text back into the class
 * its "type" names, refusing text with no such class, quickFix, the crs member and Java
 * serialization. position takes latitude first while GeoJSON text puts longitude first, so
 * position(1, 2) is written [2.0,1.0]. Other test classes reuse position and nine and pick its
 * objects by index.
 */
package tr.com.torvato.gjson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.JsonObject;
import tr.com.torvato.json.stream.JsonBuffer;
import tr.com.torvato.json.stream.JsonStream;

class GjsonTest {

  private final Gjson gjson = new Gjson();

  /**
   * Positions are built through BigDecimal.valueOf, so an argument of 1 is held as 1.0 and shows
   * as 1.0 in the expected texts.
   */
  static BigLatLon position(double lat, double lon) {
    return new BigLatLon(BigDecimal.valueOf(lat), BigDecimal.valueOf(lon));
  }

  /** One object of each of the nine classes. */
  static List<GjsonObject> nine() {
    // The point's constructor also takes latitude then longitude, which is why it is written
    // [29.0,41.0].
    GjsonPoint point = new GjsonPoint(BigDecimal.valueOf(41.0), BigDecimal.valueOf(29.0));
    GjsonLineString line = new GjsonLineString(position(1, 2), position(3, 4));
    // Worked trace: position(0, 1) is latitude 0, longitude 1, so the ring reads
    // [[0.0,0.0],[1.0,0.0],[1.0,1.0],[0.0,0.0]] in the expected text.
    GjsonPolygon polygon = GjsonPolygon.of(position(0, 0), position(0, 1), position(1, 1), position(0, 0));
    GjsonMultiPoint multiPoint = new GjsonMultiPoint(new BigLatLonList(position(5, 6), position(7, 8)));
    GjsonMultiLineString multiLine = new GjsonMultiLineString(
        new BigLatLonList(position(1, 2)), new BigLatLonList(position(3, 4), position(5, 6)));
    // The multi-polygon and the feature share their parts with the polygon and the point above, so
    // changing those changes the text of several entries.
    GjsonMultiPolygon multiPolygon = GjsonMultiPolygon.of(polygon.getCoordinates());
    GjsonFeature feature = new GjsonFeature(point, "f1");
    // The order is point, line string, polygon, multi-point, multi-line string, multi-polygon,
    // feature, feature collection, geometry collection; other tests pick entries by these indexes.
    return List.of(point, line, polygon, multiPoint, multiLine, multiPolygon, feature,
        new GjsonFeatureCollection(feature), new GjsonGeometryCollection(point, line));
  }

  @Test
  void writesEachClassAsGeoJson() {
    String point = "{\"type\":\"Point\",\"coordinates\":[29.0,41.0]}";
    String line = "{\"type\":\"LineString\",\"coordinates\":[[2.0,1.0],[4.0,3.0]]}";
    String ring = "[[0.0,0.0],[1.0,0.0],[1.0,1.0],[0.0,0.0]]";
    // A feature made with no properties is written with an empty properties object, and its
    // members go type, properties, geometry, id.
    String feature = "{\"type\":\"Feature\",\"properties\":{},\"geometry\":" + point + ",\"id\":\"f1\"}";
    List<String> expected = List.of(point, line,
        "{\"type\":\"Polygon\",\"coordinates\":[" + ring + "]}",
        "{\"type\":\"MultiPoint\",\"coordinates\":[[6.0,5.0],[8.0,7.0]]}",
        "{\"type\":\"MultiLineString\",\"coordinates\":[[[2.0,1.0]],[[4.0,3.0],[6.0,5.0]]]}",
        "{\"type\":\"MultiPolygon\",\"coordinates\":[[" + ring + "]]}",
        feature,
        "{\"type\":\"FeatureCollection\",\"features\":[" + feature + "]}",
        "{\"type\":\"GeometryCollection\",\"geometries\":[" + point + "," + line + "]}");
    List<GjsonObject> objects = nine();
    // All four ways of writing must give the same compact text: with or without the class, through
    // the object itself, or through its toString.
    for (int i = 0; i < objects.size(); i++) {
      GjsonObject object = objects.get(i);
      assertEquals(expected.get(i), gjson.toGjson(object));
      assertEquals(expected.get(i), gjson.toGjson(object, object.getClass()));
      assertEquals(expected.get(i), object.toJsonString());
      assertEquals(expected.get(i), object.toString());
    }
  }

  @Test
  void writesIndentedTextWithinBounds() {
    GjsonObject point = nine().get(0);
    assertEquals("{\n  \"type\": \"Point\",\n  \"coordinates\": [\n    29.0,\n    41.0\n  ]\n}",
        gjson.toGjson(point, 2));
    // Parsing the 16-space text and printing it compactly must give back the compact form, so
    // indenting changes only whitespace; an indent of 16 is accepted, while -1 and 17 are refused.
    assertEquals(point.toJsonString(), new JsonObject(gjson.toGjson(point, 16)).toString());
    assertThrows(IllegalArgumentException.class, () -> gjson.toGjson(point, -1));
    assertThrows(IllegalArgumentException.class, () -> gjson.toGjson(point, 17));
  }

  @Test
  void writesIntoTheCallersBuffer() {
    GjsonObject line = nine().get(1);
    JsonBuffer buffer = new JsonBuffer();
    // write appends to the buffer the caller passes, so the buffer's text equals the object's own
    // compact text.
    gjson.write(line, buffer);
    assertEquals(line.toJsonString(), buffer.toString());
    JsonBuffer typed = new JsonBuffer();
    gjson.write(line, GjsonLineString.class, typed);
    assertEquals(line.toJsonString(), typed.toString());
  }

  @Test
  void readsEachTypeAsItsOwnClass() {
    for (GjsonObject object : nine()) {
      // The class read is chosen from the "type" member, so each of the nine must come back as its
      // own class with unchanged text.
      GjsonObject read = gjson.fromGjson(object.toJsonString());
      assertSame(object.getClass(), read.getClass());
      assertEquals(object.toJsonString(), read.toJsonString());
    }
    GjsonPoint point = (GjsonPoint) gjson.fromGjson("{\"type\":\"Point\",\"coordinates\":[29.0,41.0]}");
    // The text [29.0,41.0] reads back as latitude 41.0, longitude 29.0.
    assertEquals(position(41.0, 29.0), point.enumeration().nextElement());
  }

  @Test
  void refusesTextWithoutAClassForItsType() {
    // A missing type, a lower-case "point" and "BBox" all end in a NullPointerException at the top
    // level. This differs from "BBox" as a feature's geometry, which GjsonFeatureTest expects to
    // raise a GjsonException.
    assertThrows(NullPointerException.class, () -> gjson.fromGjson("{\"coordinates\":[1.0,2.0]}"));
    assertThrows(NullPointerException.class, () -> gjson.fromGjson("{\"type\":\"point\"}"));
    assertThrows(NullPointerException.class, () -> gjson.fromGjson("{\"type\":\"BBox\"}"));
  }

  @Test
  void readsIntoTheClassTheCallerNames() {
    GjsonFeature feature = (GjsonFeature) nine().get(6);
    String text = feature.toJsonString();
    // Here the caller names the class, and the same feature text is read from a String, from a
    // parsed JsonObject and from a JsonStream over it.
    assertEquals(text, gjson.fromGjson(text, GjsonFeature.class).toJsonString());
    assertEquals(text, gjson.fromGjson(new JsonObject(text), GjsonFeature.class).toJsonString());
    JsonStream in = new JsonStream(new JsonObject(text));
    assertEquals(text, gjson.fromGjson(in, GjsonFeature.class).toJsonString());
  }

  @Test
  void quickFixRestoresANulledType() {
    List<GjsonObject> objects = nine();
    // The types are saved before they are nulled so that quickFix can be checked against them.
    List<GjsonObjectType> types = new ArrayList<>();
    for (GjsonObject object : objects) {
      types.add(object.getType());
    }
    ((GjsonPoint) objects.get(0)).setType(null);
    ((GjsonLineString) objects.get(1)).setType(null);
    ((GjsonPolygon) objects.get(2)).setType(null);
    ((GjsonMultiPoint) objects.get(3)).setType(null);
    ((GjsonMultiLineString) objects.get(4)).setType(null);
    ((GjsonMultiPolygon) objects.get(5)).setType(null);
    GjsonFeature feature = (GjsonFeature) objects.get(6);
    feature.setType(null);
    // The feature also loses its properties, which quickFix must replace with an empty object.
    feature.setProperties(null);
    ((GjsonFeatureCollection) objects.get(7)).setType(null);
    ((GjsonGeometryCollection) objects.get(8)).setType(null);
    for (int i = 0; i < objects.size(); i++) {
      GjsonObject object = objects.get(i);
      // quickFix returns the same object, sets the type back from its class, and makes the written
      // text carry that type's name again.
      assertSame(object, object.quickFix());
      assertEquals(types.get(i), object.getType());
      assertEquals(types.get(i).name(), new JsonObject(gjson.toGjson(object)).optString("type"));
    }
    assertEquals("{}", feature.getProperties().toString());
  }

  @Test
  void keepsTheCoordinateReferenceSystem() {
    GjsonCrs crs = new GjsonCrs();
    crs.setType("name");
    crs.setProperties(new JsonObject("{\"name\":\"urn:ogc:def:crs:OGC:1.3:CRS84\"}"));
    GjsonObject point = nine().get(0);
    point.setCrs(crs);
    String text = point.toJsonString();
    // The crs member is written right after type and ahead of the coordinates.
    assertEquals("{\"type\":\"Point\",\"crs\":{\"type\":\"name\",\"properties\":"
        + "{\"name\":\"urn:ogc:def:crs:OGC:1.3:CRS84\"}},\"coordinates\":[29.0,41.0]}", text);
    // Reading gives the crs back with its type and properties unchanged.
    GjsonCrs read = gjson.fromGjson(text).getCrs();
    assertEquals("name", read.getType());
    assertEquals(crs.getProperties().toString(), read.getProperties().toString());
  }

  @Test
  void survivesJavaSerialization() throws Exception {
    // The feature holds a polygon and a JsonObject of properties, so each of them must pass
    // through ObjectOutputStream and back; the check compares the written text before and after.
    GjsonFeature feature = new GjsonFeature(
        (GjsonGeometry) nine().get(2), new JsonObject("{\"name\":\"park\",\"area\":1.5}"), "p1");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(feature);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
      assertEquals(feature.toJsonString(), ((GjsonFeature) in.readObject()).toJsonString());
    }
  }
}
