/*
 * Models a GeoJSON MultiPolygon as a list of Polygon objects, each holding a list of rings that
 * are lists of Points. deserialize walks three array levels (polygons, rings, positions) and turns
 * each [longitude, latitude] pair into a Point. serialize runs validation and then writes the same
 * three levels back longitude first. iterator yields whole Polygons, while enumeration flattens
 * every point of every ring of every polygon, in order, into one sequence.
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

public class MultiPolygon extends AbstractGjsonObject implements Iterable<Polygon>
{
    /**
     * Null after the no-argument constructor until it is set; both validity checks treat null and
     * empty as invalid.
     */
    private List<Polygon> coordinates;

    public static class Builder
    {
        /**
         * The built MultiPolygon keeps this same list, so polygons put on the builder after build
         * also appear in it.
         */
        public List<Polygon> coordinates = new ArrayList<>();
        public JSONObject crs;

        public Builder put(Polygon polygon)
        {
            coordinates.add(polygon);
            return this;
        }

        public Builder setCoordinates(List<Polygon> polygons)
        {
            coordinates = polygons;
            return this;
        }

        public Builder setCrs(JSONObject crs)
        {
            this.crs = crs;
            return this;
        }

        public MultiPolygon build()
        {
            return new MultiPolygon(this);
        }
    }

    public MultiPolygon(List<Polygon> coordinates, JSONObject crs)
    {
        this();
        this.coordinates = coordinates;
        this.crs = crs;
    }

    public MultiPolygon(List<Polygon> polygons)
    {
        this(polygons, null);
    }

    public MultiPolygon(Builder builder)
    {
        this(builder.coordinates, builder.crs);
    }

    public MultiPolygon(Polygon... polygons)
    {
        // The varargs array becomes a fixed-size list, so adding or removing through
        // getCoordinates later throws UnsupportedOperationException.
        this(Arrays.asList(polygons));
    }

    public MultiPolygon()
    {
        super(GjsonObjectType.MultiPolygon);
    }

    public final static MultiPolygon of(String geojson)
    {
        MultiPolygon mp = new MultiPolygon();
        mp = mp.deserialize(geojson);
        return mp;
    }

    public final static MultiPolygon of(List<Polygon> list)
    {
        return new MultiPolygon(list);
    }

    public final static MultiPolygon of(Polygon... polygons)
    {
        return new MultiPolygon(polygons);
    }

    public final static MultiPolygon newInstance()
    {
        return new MultiPolygon();
    }

    @Override
    public MultiPolygon deserialize(String geojson)
    {
        JSONObject gjson = handle(geojson, GjsonObjectType.MultiPolygon);
        if (!gjson.has(GjsonMember.coordinates))
            throw new GjsonDecodeException("JSON has no coordinates property.");
        JSONArray shell = gjson.getJSONArray(GjsonMember.coordinates);
        List<Polygon> ref = new ArrayList<>();
        for (int i = 0; i < shell.length(); i++)
        {
            JSONArray each = shell.getJSONArray(i);
            // Rings are passed to the Polygon as plain point lists; this loop does no closing or
            // orientation check on them.
            Polygon eachPolygon = new Polygon();
            List<List<Point>> coords = new ArrayList<>();
            for (int j = 0; j < each.length(); j++)
            {
                JSONArray dimension = each.getJSONArray(j);
                List<Point> ps = new ArrayList<>();
                for (int k = 0; k < dimension.length(); k++)
                {
                    JSONArray parr = dimension.getJSONArray(k);
                    // Index 0 is longitude and index 1 is latitude, swapped into Point(lat, lon);
                    // [10, 20] gives lat 20 and lon 10.
                    BigDecimal lon = parr.getBigDecimal(0);
                    BigDecimal lat = parr.getBigDecimal(1);
                    Point p = new Point(lat, lon);
                    ps.add(p);
                }
                coords.add(ps);
            }
            eachPolygon.setCoordinates(coords);
            ref.add(eachPolygon);
        }
        // The whole list is swapped in at the end, so a parse failure leaves the previous polygons
        // untouched.
        setCoordinates(ref);
        return this;
    }

    @Override
    public JSONObject serialize()
    {
        // validation throws for a null or empty list or an invalid Polygon, so no partial JSON is
        // built.
        validation();
        JSONObject geometry = handle();
        List<List<List<BigDecimal[]>>> encodedShell = new ArrayList<>();
        for (Polygon each : getCoordinates())
        {
            List<List<BigDecimal[]>> encodedEach = new ArrayList<>();
            for (List<Point> coords : each.getCoordinates())
            {
                List<BigDecimal[]> pairEach = new ArrayList<>();
                for (Point next : coords)
                {
                    BigDecimal lat = next.getLat();
                    BigDecimal lon = next.getLon();
                    // Longitude first again, reversing the swap made in deserialize.
                    BigDecimal[] pArr = {lon, lat};
                    pairEach.add(pArr);
                }
                encodedEach.add(pairEach);
            }
            encodedShell.add(encodedEach);
        }
        geometry.put(GjsonMember.coordinates, encodedShell);
        return geometry;
    }

    @Override
    public Enumeration<Point> enumeration()
    {
        if (getCoordinates() == null || getCoordinates().isEmpty())
        {
            List<Point> tmp = new ArrayList<>();
            return Collections.enumeration(tmp);
        }
        else
        {
            final List<Polygon> ref = getCoordinates();
            final int length = getCoordinates().size();
            // State is a polygon index (order), a ring index (dimension) within that polygon and
            // an iterator over that ring's points. nextElement only calls iterator.next(), so
            // hasMoreElements must be called before each nextElement, because only it moves across
            // rings and polygons.
            return new Enumeration<Point>()
            {
                int dimension = 0;
                int order = 0;
                Polygon current = ref.get(order);
                List<List<Point>> pointer = current.getCoordinates();
                // If the first polygon has no rings, iteration starts from an empty iterator, and
                // hasMoreElements then moves past that polygon.
                Iterator<Point> iterator = pointer.isEmpty() ? Collections.emptyIterator()
                        : pointer.get(dimension).iterator();
                int limit = pointer.size();

                @Override
                public boolean hasMoreElements()
                {
                    while (!iterator.hasNext())
                    {
                        // When a ring runs out, move to the next ring of the same polygon. Only
                        // after its last ring, move to the first ring of the next polygon. Empty
                        // rings and polygons with no rings are passed over.
                        if (dimension + 1 < limit)
                        {
                            iterator = pointer.get(++dimension).iterator();
                        } else if (order + 1 < length)
                        {
                            current = ref.get(++order);
                            pointer = current.getCoordinates();
                            // Set to -1 rather than 0 so the next pass of the loop takes the first
                            // branch and ++dimension opens ring 0. Example: polygon A has rings of
                            // 4 and 0 points, B has no rings, C has one ring of 3. After A's
                            // fourth point, dimension goes to 1, which is empty; order then moves
                            // to B with limit 0, then to C, where dimension goes from -1 to 0 and
                            // true is returned.
                            dimension = -1;
                            limit = pointer.size();
                        } else
                            return false;
                    }
                    return true;
                }

                @Override
                public Point nextElement()
                {
                    return iterator.next();
                }
            };
        }
    }

    @Override
    public Iterator<Polygon> iterator()
    {
        // A null list gives an empty iterator, so a new instance can be looped over safely without
        // a null check.
        if (getCoordinates() == null)
            return Collections.<Polygon>emptyList().iterator();
        return getCoordinates().iterator();
    }

    @Override
    public boolean isValid()
    {
        if (!isTypeValid(GjsonObjectType.MultiPolygon))
            return false;
        if (!isCrsValid())
            return false;
        if (getCoordinates() == null || getCoordinates().isEmpty())
            return false;
        else
            for (Polygon next : getCoordinates())
                if (!next.isValid())
                    return false;
        return true;
    }

    @Override
    public void validation() throws GjsonEncodeException
    {
        validator(GjsonObjectType.MultiPolygon);
        if (getCoordinates() == null || getCoordinates().isEmpty())
            throw new GjsonEncodeException(this);
        else for (Polygon next : getCoordinates())
        {
            // Stops at the first invalid Polygon and reports that polygon in the exception.
            if (!next.isValid())
            {
                throw new GjsonEncodeException(next);
            }
        }
    }

    public List<Polygon> getCoordinates()
    {
        return coordinates;
    }

    public void setCoordinates(List<Polygon> coordinates)
    {
        this.coordinates = coordinates;
    }
}
