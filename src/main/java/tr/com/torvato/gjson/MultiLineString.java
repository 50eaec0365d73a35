/*
 * Models a GeoJSON MultiLineString as a list of LineString objects and converts it to and from
 * JSON text. deserialize reads the nested coordinates array, builds one Point for each [longitude,
 * latitude] pair and one LineString for each inner array, then replaces the held list. serialize
 * runs validation first, which throws on a null or empty list or on an invalid LineString, and
 * then writes the pairs back longitude first. iterator walks the LineStrings, while enumeration
 * flattens every point of every LineString into one sequence.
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

public class MultiLineString extends AbstractGjsonObject implements Iterable<LineString>
{
    /**
     * Null after the no-argument constructor until deserialize or setCoordinates fills it; both
     * validity checks treat null and empty alike.
     */
    private List<LineString> coordinates;

    public static class Builder
    {
        /**
         * Starts as an empty ArrayList so put can append at once. build hands this same list to
         * the new object, so later put calls on the builder also change the built MultiLineString.
         */
        public List<LineString> coordinates = new ArrayList<>();
        public JSONObject crs;

        public Builder put(LineString ls)
        {
            coordinates.add(ls);
            return this;
        }

        public Builder setCoordinates(List<LineString> lineStrings)
        {
            coordinates = lineStrings;
            return this;
        }

        public Builder setCrs(JSONObject crs)
        {
            this.crs = crs;
            return this;
        }

        public MultiLineString build()
        {
            return new MultiLineString(this);
        }
    }

    public MultiLineString(List<LineString> coordinates, JSONObject crs)
    {
        this();
        this.coordinates = coordinates;
        this.crs = crs;
    }

    public MultiLineString(List<LineString> lineStrings)
    {
        this(lineStrings, null);
    }

    public MultiLineString(Builder builder)
    {
        this(builder.coordinates, builder.crs);
    }

    public MultiLineString(LineString... strings)
    {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so adding or removing
        // LineStrings through getCoordinates later throws UnsupportedOperationException.
        this(Arrays.asList(strings));
    }

    public MultiLineString()
    {
        super(GjsonObjectType.MultiLineString);
    }

    public final static MultiLineString of(String geojson)
    {
        MultiLineString mls = new MultiLineString();
        mls = mls.deserialize(geojson);
        return mls;
    }

    public final static MultiLineString of(List<LineString> list)
    {
        return new MultiLineString(list);
    }

    public final static MultiLineString of(LineString... lineStrings)
    {
        return new MultiLineString(lineStrings);
    }

    public final static MultiLineString newInstance()
    {
        return new MultiLineString();
    }

    @Override
    public MultiLineString deserialize(String geojson)
    {
        JSONObject gjson = handle(geojson, GjsonObjectType.MultiLineString);
        if (!gjson.has(GjsonMember.coordinates))
            throw new GjsonDecodeException("JSON has no coordinates property.");
        List<LineString> stack = new ArrayList<>();
        JSONArray shell = gjson.getJSONArray(GjsonMember.coordinates);
        for (int i = 0; i < shell.length(); i++)
        {
            JSONArray inner = shell.getJSONArray(i);
            List<Point> elem = new ArrayList<>();
            for (int j = 0; j < inner.length(); j++)
            {
                // Index 0 is longitude and index 1 is latitude, in GeoJSON order, handed to Point
                // as (lat, lon); [30, 40] gives lat 40 and lon 30. Entries after index 1, such as
                // altitude, are not read.
                JSONArray each = inner.getJSONArray(j);
                BigDecimal lon = each.getBigDecimal(0);
                BigDecimal lat = each.getBigDecimal(1);
                Point p = new Point(lat, lon);
                elem.add(p);
            }
            stack.add(new LineString(elem));
        }
        // The list is swapped in only after every position parses, so an exception partway through
        // leaves the earlier coordinates in place.
        setCoordinates(stack);
        return this;
    }

    @Override
    public JSONObject serialize()
    {
        // Runs before anything is written, so an empty or invalid MultiLineString throws
        // GjsonEncodeException instead of producing JSON.
        validation();
        JSONObject geometry = handle();
        List<LineString> ref = getCoordinates();
        List<List<BigDecimal[]>> stack = new ArrayList<>();
        for (LineString current : ref)
        {
            List<BigDecimal[]> elem = new ArrayList<>();
            for (Point dot : current.getCoordinates())
            {
                BigDecimal lat = dot.getLat();
                BigDecimal lon = dot.getLon();
                elem.add(new BigDecimal[]{lon, lat});
            }
            stack.add(elem);
        }
        geometry.put(GjsonMember.coordinates, stack);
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
        List<LineString> ref = getCoordinates();
        int length = ref.size();

        // Keeps the index of the current LineString and an iterator over its points. nextElement
        // only calls it.next(), so callers must call hasMoreElements before each nextElement,
        // because only that call moves on to the next LineString.
        return new Enumeration<Point>()
        {
            int index = 0;
            LineString ls = ref.get(index);
            Iterator<Point> it = ls.getCoordinates().iterator();

            @Override
            public boolean hasMoreElements()
            {
                if (it.hasNext())
                    return true;
                else
                {
                    // Steps past LineStrings with no points. With lines of 2, 0 and 1 points,
                    // after the second point index moves to 1, finds nothing there, moves to 2 and
                    // returns true for the last point.
                    while (!it.hasNext() && ++index < length)
                    {
                        ls = ref.get(index);
                        it = ls.getCoordinates().iterator();
                    }
                    return it.hasNext();
                }
            }

            @Override
            public Point nextElement()
            {
                return (Point) it.next();
            }
        };
    }

    @Override
    public Iterator<LineString> iterator()
    {
        // A null list gives an empty iterator, so a fresh instance can be looped over without a
        // null check.
        if (getCoordinates() == null)
            return Collections.<LineString>emptyList().iterator();
        return getCoordinates().iterator();
    }

    @Override
    public boolean isValid()
    {
        if (!isTypeValid(GjsonObjectType.MultiLineString))
            return false;
        if (!isCrsValid())
            return false;
        // An empty list counts as invalid, the same rule validation enforces, and each LineString
        // must also pass its own isValid.
        if (getCoordinates() == null || getCoordinates().isEmpty())
            return false;
        else
            for (LineString next : getCoordinates())
                if (!next.isValid())
                    return false;
        return true;
    }

    @Override
    public void validation() throws GjsonEncodeException
    {
        validator(GjsonObjectType.MultiLineString);
        if (getCoordinates() == null || getCoordinates().isEmpty())
            throw new GjsonEncodeException(this);
        else for (LineString next : getCoordinates())
        {
            if (!next.isValid())
            {
                throw new GjsonEncodeException(next);
            }
        }
    }

    public List<LineString> getCoordinates()
    {
        return coordinates;
    }

    public void setCoordinates(List<LineString> coordinates)
    {
        this.coordinates = coordinates;
    }
}
