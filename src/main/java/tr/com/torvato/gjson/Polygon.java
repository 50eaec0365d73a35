/*
 * Models a GeoJSON Polygon as an ordered list of rings, each ring a list of Point, and converts it
 * to and from JSON. The factory methods, the Builder and the constructors all end in the
 * two-argument constructor, which keeps the caller's lists without copying them, while deserialize
 * replaces the coordinates from text. serialize runs validation first, so a polygon with no rings
 * or an invalid point throws instead of being written. Both iteration methods yield every point of
 * every ring, in ring order.
 */
package tr.com.torvato.gjson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import tr.com.torvato.json.JSONArray;
import tr.com.torvato.json.JSONObject;

public class Polygon extends AbstractGjsonObject implements Iterable<Point> {

    /**
     * The outer list holds the rings in order and each inner list holds one ring's points; it
     * stays null after the no-argument constructor until it is set.
     */
    private List<List<Point>> coordinates;

    public static class Builder {

        /**
         * Starts as an empty mutable list so put can append rings; after setCoordinates, a later
         * put appends to the caller's list instead.
         */
        public List<List<Point>> coordinates = new ArrayList<>();
        public JSONObject crs;

        public Builder put(List<Point> list) {
            coordinates.add(list);
            return this;
        }

        public Builder setCoordinates(List<List<Point>> coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        public Builder setCrs(JSONObject crs) {
            this.crs = crs;
            return this;
        }

        public Polygon build() {
            return new Polygon(this);
        }
    }

    public Polygon(List<List<Point>> coordinates, JSONObject crs) {
        // Chains to the no-argument constructor so the superclass receives the Polygon type before
        // the fields are assigned.
        this();
        this.coordinates = coordinates;
        this.crs = crs;
    }

    public Polygon(List<List<Point>> coordinates) {
        this(coordinates, null);
    }

    public Polygon(Builder builder) {
        this(builder.coordinates, builder.crs);
    }

    public Polygon() {
        super(GjsonObjectType.Polygon);
    }

    public static final Polygon of(String geojson) {
        Polygon p = new Polygon();
        p.deserialize(geojson);
        return p;
    }

    public static final Polygon of(List<List<Point>> points) {
        return new Polygon(points);
    }

    /**
     * A distinct name is needed because an of(List<Point>) overload would have the same erasure as
     * of(List<List<Point>>) and would not compile.
     */
    public static final Polygon from(List<Point> points) {
        List<List<Point>> c = new ArrayList<>();
        c.add(points);
        return new Polygon(c);
    }

    public static final Polygon of(Point... points) {
        List<List<Point>> c = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the varargs array, so this ring cannot
        // grow later.
        c.add(Arrays.asList(points));
        return new Polygon(c);
    }

    public static final Polygon newInstance() {
        return new Polygon();
    }

    @Override
    public Polygon deserialize(String geojson) {
        JSONObject gjson = handle(geojson, GjsonObjectType.Polygon);
        if (!gjson.has(GjsonMember.coordinates)) {
            throw new GjsonDecodeException("JSON has no coordinates property.");
        }
        List<List<Point>> stack = new ArrayList<>();
        JSONArray arr = gjson.getJSONArray(GjsonMember.coordinates);
        for (int i = 0; i < arr.length(); i++) {
            JSONArray tmp = arr.getJSONArray(i);
            List<Point> sublist = new ArrayList<>();
            for (int j = 0; j < tmp.length(); j++) {
                // positions are stored as [lon, lat]
                JSONArray p = tmp.getJSONArray(j);
                BigDecimal plon = p.getBigDecimal(0);
                BigDecimal plat = p.getBigDecimal(1);
                // Point takes latitude first, so the stored order is swapped: [29.0, 41.0] becomes
                // a Point with lat 41.0 and lon 29.0. Any entries after the second are not read.
                Point next = new Point(plat, plon);
                sublist.add(next);
            }
            stack.add(sublist);
        }

        // The parsed rings replace the old coordinates only after the whole array has been read,
        // so an exception partway through leaves the previous coordinates in place.
        setCoordinates(stack);
        return this;
    }

    @Override
    public JSONObject serialize() {
        validation();
        JSONObject geometry = handle();
        List<List<Point>> list = getCoordinates();
        List<List<BigDecimal[]>> encoded = new ArrayList<>();

        for (List<Point> sublist : list) {
            List<BigDecimal[]> pairlist = new ArrayList<>();
            for (Point next : sublist) {
                BigDecimal lat = next.getLat();
                BigDecimal lon = next.getLon();
                // Puts longitude back in front so positions leave in the same [lon, lat] order
                // that deserialize reads.
                BigDecimal pair[] = {lon, lat};
                pairlist.add(pair);
            }
            encoded.add(pairlist);
        }

        geometry.put(GjsonMember.coordinates, encoded);
        return geometry;
    }

    @Override
    public Enumeration<Point> enumeration() {
        if (getCoordinates() == null || getCoordinates().isEmpty()) {
            List<Point> tmp = new ArrayList<>();
            return Collections.enumeration(tmp);
        }

        List<List<Point>> ref = getCoordinates();
        final int length = getCoordinates().size();

        // walks the rings one after another
        return new Enumeration<Point>() {

            int dimension = 0;
            // Ring 0 is certain to exist because the null and empty cases returned earlier.
            Iterator<Point> iterator = ref.get(dimension).iterator();

            @Override
            public boolean hasMoreElements() {
                if (iterator.hasNext()) {
                    return true;
                }
                // When the current ring runs out, this moves on past any empty rings to the next
                // ring with points. The method keeps returning false once every ring is used up.
                while (!iterator.hasNext() && ++dimension < length) {
                    iterator = ref.get(dimension).iterator();
                }
                return iterator.hasNext();
            }

            @Override
            public Point nextElement() {
                // Empty rings are skipped only inside hasMoreElements; calling this without that
                // check once a ring is used up throws NoSuchElementException from the ring's
                // iterator.
                return iterator.next();
            }
        };
    }

    @Override
    public Iterator<Point> iterator() {
        // An empty ring list is not caught here and falls through to the loop, which yields an
        // empty iterator.
        if (getCoordinates() == null) {
            return Collections.<Point>emptyList().iterator();
        } else if (getCoordinates().size() == 1) {
            // With exactly one ring, this returns the stored ring's own iterator rather than
            // iterating over a copy.
            return getCoordinates().get(0).iterator();
        }
        // With several rings, the points are copied into one new list, so rings of 4 and 5 points
        // give a single iterator over 9 points.
        List<Point> stack = new ArrayList<>();
        for (List<Point> shell : getCoordinates()) {
            for (Point each : shell) {
                stack.add(each);
            }
        }
        return stack.iterator();
    }

    @Override
    public boolean isValid() {
        // Applies the same point checks as validation but returns false instead of throwing; an
        // empty ring passes as long as the outer list has at least one ring.
        if (!isTypeValid(GjsonObjectType.Polygon) || !isCrsValid()) {
            return false;
        }
        if (coordinates == null || coordinates.isEmpty()) {
            return false;
        }
        for (List<Point> list : coordinates) {
            for (Point next : list) {
                if (!next.isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void validation() throws GjsonEncodeException {
        validator(GjsonObjectType.Polygon);
        if (coordinates == null || coordinates.isEmpty()) {
            // Carries the polygon itself when there are no rings, and the first invalid point
            // found otherwise.
            throw new GjsonEncodeException(this);
        }
        for (List<Point> list : coordinates) {
            for (Point next : list) {
                if (!next.isValid()) {
                    throw new GjsonEncodeException(next);
                }
            }
        }
    }

    public List<List<Point>> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<List<Point>> coordinates) {
        this.coordinates = coordinates;
    }
}
