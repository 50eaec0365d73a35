/*
 * Checks that a geometry's enumeration visits every position once, in written order, through
 * rings, lines and polygons. It also checks that BigLatLonList adds, finds and removes positions
 * by value and treats a null backing list as empty. walk drains an enumeration into a list, so
 * results can be compared with List.of.
 */
package tr.com.torvato.gjson;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tr.com.torvato.gjson.GjsonTest.position;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.junit.jupiter.api.Test;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.util.BigLatLonList;

class GjsonGeometryTest {

  private static List<BigLatLon> walk(GjsonGeometry geometry) {
    List<BigLatLon> positions = new ArrayList<>();
    Enumeration<BigLatLon> each = geometry.enumeration();
    while (each.hasMoreElements()) {
      positions.add(each.nextElement());
    }
    return positions;
  }

  @Test
  void enumeratesEveryPositionOnceInOrder() {
    BigLatLon a = position(1, 2), b = position(3, 4), c = position(5, 6), d = position(7, 8);
    // The rings here are open and of uneven length, so the walk shows that enumeration follows the
    // nesting as given without needing closed rings: polygon [[a,b],[c]] gives a, b, c, and the
    // multi-polygon that adds [[d]] gives a, b, c, d.
    GjsonPolygon polygon = new GjsonPolygon(List.of(new BigLatLonList(a, b), new BigLatLonList(c)));
    GjsonMultiPolygon multiPolygon = new GjsonMultiPolygon(
        List.of(polygon.getCoordinates(), List.of(new BigLatLonList(d))));
    assertEquals(List.of(a), walk(new GjsonPoint(a)));
    assertEquals(List.of(a, b), walk(new GjsonLineString(a, b)));
    assertEquals(List.of(a, b, c), walk(polygon));
    assertEquals(List.of(c, d), walk(new GjsonMultiPoint(new BigLatLonList(c, d))));
    assertEquals(List.of(a, b, c), walk(new GjsonMultiLineString(polygon.getCoordinates())));
    assertEquals(List.of(a, b, c, d), walk(multiPolygon));
  }

  @Test
  void listAddsRemovesAndFinds() {
    BigLatLon a = position(1, 2), b = position(3, 4);
    BigLatLonList list = new BigLatLonList();
    assertTrue(list.add(a));
    assertTrue(list.add(b));
    // A fresh position(1, 2) is found and removed, so matching goes by latitude and longitude, not
    // by identity.
    assertTrue(list.contains(position(1, 2)));
    assertTrue(list.remove(position(1, 2)));
    assertFalse(list.contains(a));
    // After a is gone only b is left, at index 0, so index 1 and index -1 both give null instead
    // of throwing, and index 0 returns the removed b.
    assertNull(list.remove(1));
    assertNull(list.remove(-1));
    assertEquals(b, list.remove(0));
    assertFalse(list.iterator().hasNext());
  }

  @Test
  void listBuiltOnNullActsEmpty() {
    // The cast picks the constructor taking a List; null there leaves every read empty, and the
    // first add starts a list that getCoordinates then returns.
    BigLatLonList list = new BigLatLonList((List<BigLatLon>) null);
    assertFalse(list.iterator().hasNext());
    assertFalse(list.contains(position(1, 2)));
    assertFalse(list.remove(position(1, 2)));
    assertNull(list.remove(0));
    assertTrue(list.add(position(1, 2)));
    assertEquals(List.of(position(1, 2)), list.getCoordinates());
  }
}
