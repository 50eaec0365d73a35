import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.Gjson;
import tr.com.torvato.gjson.GjsonGeometry;
import tr.com.torvato.gjson.GjsonObject;

/**
 * Reads the GeoJSON file named by the argument, prints its type, the positions of a geometry as
 * [lon, lat], and the object written back with an indent of 2.
 */
public class GjsonExample {

  public static void main(String[] args) throws Exception {
    Gjson gjson = new Gjson();
    GjsonObject object = gjson.fromGjson(Files.readString(Path.of(args[0])));
    System.out.println("type: " + object.getType());
    if (object instanceof GjsonGeometry) {
      Enumeration<BigLatLon> positions = ((GjsonGeometry) object).enumeration();
      while (positions.hasMoreElements()) {
        BigLatLon position = positions.nextElement();
        System.out.println("[" + position.lon() + ", " + position.lat() + "]");
      }
    }
    System.out.println(gjson.toGjson(object, 2));
  }
}
