/*
 * Models a GeoJSON MultiPoint as a list of Point objects and converts it to and from JSON text.
 * deserialize reads each [longitude, latitude] pair of the coordinates array into a Point and
 * replaces the held list. serialize calls validation first and writes the pairs back longitude
 * first. iterator and enumeration both walk the same list in order, and every constructor, factory
 * and the Builder end in the two-argument constructor.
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

public class MultiPoint extends AbstractGjsonObject implements Iterable<Point>
{
    /**
     * Null after the no-argument constructor until deserialize or setCoordinates sets it;
     * validation and isValid treat null and empty alike.
     */
    private List<Point> coordinates;

    public static class Builder
    {
        /**
         * build passes this same list to the new MultiPoint, so points put on the builder
         * afterwards also show up in the built object.
         */
        public List<Point> coordinates = new ArrayList<>();
        public JSONObject crs;

        public Builder put(Point point)
        {
            coordinates.add(point);
            return this;
        }

        public Builder setCoordinates(List<Point> coordinates)
        {
            this.coordinates = coordinates;
            return this;
        }

        public Builder setCrs(JSONObject crs)
        {
            this.crs = crs;
            return this;
        }

        public MultiPoint build()
        {
            return new MultiPoint(this);
        }
    }

    public MultiPoint(List<Point> coordinates, JSONObject crs)
    {
        this();
        this.coordinates = coordinates;
        this.crs = crs;
    }

    public MultiPoint(List<Point> coordinates)
    {
        this(coordinates, null);
    }

    public MultiPoint(Builder builder)
    {
        this(builder.coordinates, builder.crs);
    }

    public MultiPoint(Point... coordinates)
    {
        // Arrays.asList wraps the varargs array in a fixed-size list, so later add or remove calls
        // on getCoordinates throw UnsupportedOperationException.
        this(Arrays.asList(coordinates));
    }

    public MultiPoint()
    {
        super(GjsonObjectType.MultiPoint);
    }

    public final static MultiPoint of(String geojson)
    {
        MultiPoint mp = new MultiPoint();
        mp = mp.deserialize(geojson);
        return mp;
    }

    public final static MultiPoint of(List<Point> coordinates)
    {
        return new MultiPoint(coordinates);
    }

    public final static MultiPoint of(Point... points)
    {
        return new MultiPoint(points);
    }

    public final static MultiPoint newInstance()
    {
        return new MultiPoint();
    }

    @Override
    public MultiPoint deserialize(String geojson)
    {
        JSONObject gjson = handle(geojson, GjsonObjectType.MultiPoint);
        if (!gjson.has(GjsonMember.coordinates))
            throw new GjsonDecodeException("JSON has no coordinates property.");
        List<Point> ref = new ArrayList<>();
        JSONArray arr = gjson.getJSONArray(GjsonMember.coordinates);
        for (int i = 0; i < arr.length(); i++)
        {
            JSONArray tmp = arr.getJSONArray(i);
            // GeoJSON stores longitude first, but the Point constructor takes latitude first, so
            // [29.0, 41.0] becomes a Point with lat 41.0 and lon 29.0. Entries past index 1 are
            // ignored.
            BigDecimal lon = tmp.getBigDecimal(0);
            BigDecimal lat = tmp.getBigDecimal(1);
            Point p = new Point(lat, lon);
            ref.add(p);
        }
        // Assigned only after the loop, so a failure on any position leaves the previous list in
        // place.
        setCoordinates(ref);
        return this;
    }

    @Override
    public JSONObject serialize()
    {
        // Throws GjsonEncodeException on a null or empty list, or on an invalid Point, before any
        // JSON is built.
        validation();
        JSONObject geometry = handle();
        List<BigDecimal[]> list = new ArrayList<>();
        for (Point next : getCoordinates())
        {
            BigDecimal lat = next.getLat();
            BigDecimal lon = next.getLon();
            // Written back as [lon, lat], restoring the order that deserialize reads.
            BigDecimal[] p = {lon, lat};
            list.add(p);
        }
        geometry.put(GjsonMember.coordinates, list);
        return geometry;
    }

    @Override
    public Enumeration<Point> enumeration()
    {
        // Only null needs a special case here; an empty list already gives an enumeration with no
        // elements.
        if (getCoordinates() == null)
        {
            List<Point> tmp = new ArrayList<>();
            return Collections.enumeration(tmp);
        }
        else
        {
            List<Point> ref = getCoordinates();
            return new Enumeration<Point>()
            {
                // Created once per enumeration, so each call to enumeration starts again from the
                // first point.
                final Iterator<Point> iterator = ref.iterator();

                @Override
                public boolean hasMoreElements()
                {
                    return iterator.hasNext();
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
    public Iterator<Point> iterator()
    {
        if (getCoordinates() == null)
            return Collections.<Point>emptyList().iterator();
        return getCoordinates().iterator();
    }

    @Override
    public boolean isValid()
    {
        if (!isTypeValid(GjsonObjectType.MultiPoint))
            return false;
        if (!isCrsValid())
            return false;
        if (coordinates == null || coordinates.isEmpty())
            return false;
        else
        for (Point next : coordinates)
            if (!next.isValid())
                return false;
        return true;
    }

    @Override
    public void validation() throws GjsonEncodeException
    {
        validator(GjsonObjectType.MultiPoint);
        if (coordinates == null || coordinates.isEmpty())
            throw new GjsonEncodeException(this);
        else for (Point next : coordinates)
        {
            // The exception carries the first Point that fails, and the remaining points are not
            // checked.
            if (!next.isValid())
            {
                throw new GjsonEncodeException(next);
            }
        }
    }

    public List<Point> getCoordinates()
    {
        return coordinates;
    }

    public void setCoordinates(List<Point> coordinates)
    {
        this.coordinates = coordinates;
    }
}
