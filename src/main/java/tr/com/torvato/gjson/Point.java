/*
 * Models a GeoJSON Point as a latitude and a longitude held as BigDecimal. deserialize reads the
 * coordinates array as [longitude, latitude] and stores both values; serialize runs validation and
 * writes them back in that order. The Double overloads of the constructors, the Builder and the
 * setters convert through BigDecimal.valueOf. enumeration yields this point itself exactly once.
 */
package tr.com.torvato.gjson;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import tr.com.torvato.json.JSONArray;
import tr.com.torvato.json.JSONObject;

public class Point extends AbstractGjsonObject
{
    /**
     * Either may be null until set; isValid and validation both require both to be non-null.
     */
    private BigDecimal lat;
    private BigDecimal lon;

    public static class Builder
    {
        public BigDecimal lat;
        public BigDecimal lon;
        public JSONObject crs;

        public Builder setLat(BigDecimal lat)
        {
            this.lat = lat;
            return this;
        }

        public Builder setLon(BigDecimal lon)
        {
            this.lon = lon;
            return this;
        }

        public Builder setLat(Double lat)
        {
            // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 is
            // stored as 0.1 and not as its long binary expansion. A null Double throws
            // NullPointerException on unboxing.
            this.lat = BigDecimal.valueOf(lat);
            return this;
        }

        public Builder setLon(Double lon)
        {
            this.lon = BigDecimal.valueOf(lon);
            return this;
        }

        public Builder setCrs(JSONObject crs)
        {
            this.crs = crs;
            return this;
        }

        public Point build()
        {
            return new Point(this);
        }
    }

    /**
     * Parameters are latitude first, the reverse of the GeoJSON array order.
     */
    public Point(BigDecimal lat, BigDecimal lon, JSONObject crs)
    {
        this();
        this.lat = lat;
        this.lon = lon;
        this.crs = crs;
    }

    public Point(BigDecimal lat, BigDecimal lon)
    {
        this(lat, lon, null);
    }

    public Point(Builder builder)
    {
        this(builder.lat, builder.lon, builder.crs);
    }

    public Point(Double lat, Double lon)
    {
        this(BigDecimal.valueOf(lat), BigDecimal.valueOf(lon));
    }

    public Point()
    {
        super(GjsonObjectType.Point);
    }

    public final static Point of(String geojson)
    {
        Point p = new Point();
        p = p.deserialize(geojson);
        return p;
    }

    public final static Point of(BigDecimal lat, BigDecimal lon)
    {
        return new Point(lat, lon);
    }

    public final static Point of(Double lat, Double lon)
    {
        return new Point(lat, lon);
    }

    public final static Point newInstance()
    {
        return new Point();
    }

    @Override
    public Point deserialize(String geojson)
    {
        JSONObject gjson = handle(geojson, GjsonObjectType.Point);
        if (!gjson.has(GjsonMember.coordinates))
            throw new GjsonDecodeException("JSON has no coordinates property.");
        JSONArray arr = gjson.getJSONArray(GjsonMember.coordinates);
        // Index 0 is longitude and index 1 is latitude; elements after index 1, such as altitude,
        // are ignored.
        BigDecimal _lon = arr.getBigDecimal(0);
        BigDecimal _lat = arr.getBigDecimal(1);
        setLat(_lat);
        setLon(_lon);
        return this;
    }

    @Override
    public JSONObject serialize()
    {
        validation();
        JSONObject geometry = handle();
        // Written as [lon, lat] so the output reads back correctly through deserialize.
        geometry.put(GjsonMember.coordinates, new BigDecimal[]{lon, lat});
        return geometry;
    }

    @Override
    public Enumeration<Point> enumeration()
    {
        final Point that = this;
        return new Enumeration<Point>()
        {
            // Per-enumeration counter that is 0 before the single element and 1 after it.
            int index = 0;

            @Override
            public boolean hasMoreElements()
            {
                return index < 1;
            }

            @Override
            public Point nextElement()
            {
                // Once the one element has been returned, further calls throw
                // NoSuchElementException.
                if (hasMoreElements())
                {
                    index++;
                    return that;
                }
                else
                    throw new NoSuchElementException("There is no more element.");
            }
        };
    }

    @Override
    public boolean isValid()
    {
        if (!isTypeValid(GjsonObjectType.Point))
            return false;
        if (!isCrsValid())
            return false;
        // Beyond the type and crs checks, only the presence of both values is tested here.
        return (lat != null) && (lon != null);
    }

    @Override
    public void validation() throws GjsonEncodeException
    {
        validator(GjsonObjectType.Point);
        // validator runs first; after it, a missing lat or lon throws with this Point attached.
        if (lat == null || lon == null)
        {
            throw new GjsonEncodeException(this);
        }
    }

    public void setLat(Double lat)
    {
        this.lat = BigDecimal.valueOf(lat);
    }

    public BigDecimal getLat()
    {
        return lat;
    }

    public void setLat(BigDecimal lat)
    {
        this.lat = lat;
    }

    public BigDecimal getLon()
    {
        return lon;
    }

    public void setLon(Double lon)
    {
        this.lon = BigDecimal.valueOf(lon);
    }

    public void setLon(BigDecimal lon)
    {
        this.lon = lon;
    }
}
