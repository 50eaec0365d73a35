/*
 * Models a single point geometry as one BigLatLon, plus a geometry type that starts as Point and a
 * CRS that stays null until set. The latitude and longitude accessors read and write through the
 * held BigLatLon. enumeration yields that one coordinate. toJsonString first runs quickFix, so a
 * type cleared by setType(null) is put back before Gjson serializes the object by its runtime
 * class.
 */
package tr.com.torvato.gjson;

import java.math.BigDecimal;
import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.core.math.BigLatitude;
import tr.com.torvato.core.math.BigLongitude;
import tr.com.torvato.json.type.Token;

public class GjsonPoint implements GjsonGeometry {
	private GjsonObjectType type = GjsonObjectType.Point;
	private GjsonCrs crs = null; 

	private BigLatLon coordinates;

	public GjsonPoint() { coordinates = new BigLatLon(); }

	public GjsonPoint(BigLatLon latlon) {
		// The given BigLatLon is stored, not copied, so later calls to setLat and setLon also
		// change the caller's object.
		this.coordinates = latlon;
	}

	public GjsonPoint(BigDecimal lat, BigDecimal lon) {
		this.coordinates = new BigLatLon(lat, lon);
	}

	public GjsonPoint(Number lat, Number lon) {
		// BigDecimal.valueOf keeps the double's canonical text, so 0.1 is held as 0.1, as when read.
		this(BigDecimal.valueOf(lat.doubleValue()), BigDecimal.valueOf(lon.doubleValue()));
	}

	@Override
	public GjsonPoint quickFix() {
		// Only a null type is restored; any other value given through setType is kept as it is.
		if (type == null) { this.type = GjsonObjectType.Point; }

		return this;
	}

	public BigLatitude getLat() {
		return coordinates.getBigLatitude();
	}

	public void setLat(BigLatitude lat) {
		coordinates.setBigLatitude(lat);
	}

	public BigLongitude getLon() {
		return coordinates.getBigLongitude();
	}

	public void setLon(BigLongitude lon) {
		coordinates.setBigLongitude(lon);
	}

	@Override
	public Enumeration<BigLatLon> enumeration() {
		// The anonymous enumeration reads the coordinates field when nextElement is called, not
		// when enumeration() is called.
		// a point yields its single coordinate exactly once
		return new Enumeration<BigLatLon>() {
			private int index = 0;

			@Override
			public boolean hasMoreElements() {
				// index starts at 0 and the first nextElement raises it to 1, so hasMoreElements
				// is true before that call and false after it.
				return index < 1;
			}

			@Override
			public BigLatLon nextElement() {
				++index;
				return coordinates;
			}
		};
	}

	@Override
	public String toJsonString() {
		GjsonPoint gp = quickFix();
		Gjson gjson = new Gjson();
		// The token comes from getClass, so a subclass is serialized as its own type rather than
		// as GjsonPoint.
		return gjson.toGjson(gp, new Token(gp.getClass()).getType());
	}

	@Override
	public String toString() { return toJsonString(); }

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
