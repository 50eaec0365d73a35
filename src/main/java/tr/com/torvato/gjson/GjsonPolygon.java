/*
 * Models a polygon geometry as a collection of BigLatLonList rings, with a type that starts as
 * Polygon and an optional CRS. Each of factory makes an empty polygon and adds one ring, either
 * the given list or one built from the given points. enumeration walks the coordinates through
 * BigLatLonEnumeration. toJsonString runs quickFix before Gjson serializes the object by its
 * runtime class.
 */
package tr.com.torvato.gjson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.util.BigLatLonEnumeration;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.type.Token;

public class GjsonPolygon implements GjsonGeometry {
	private GjsonObjectType type = GjsonObjectType.Polygon;
	private GjsonCrs crs = null; 

	private Collection<BigLatLonList> coordinates;

	public GjsonPolygon() {
		this.coordinates = new ArrayList<BigLatLonList>();
	}

	public GjsonPolygon(Collection<BigLatLonList> coordinates) {
		// The collection is kept by reference, so rings added later through getCoordinates land in
		// the caller's collection.
		this.coordinates = coordinates;
	}

	public static GjsonPolygon of(BigLatLonList coordinates) {
		GjsonPolygon gpol = new GjsonPolygon();
		gpol.getCoordinates().add(coordinates);
		return gpol;
	}

	public static GjsonPolygon of(BigLatLon...coordinates) {
		GjsonPolygon gpol = new GjsonPolygon();
		// Arrays.asList wraps the varargs array, so of(a, b, c) makes one ring of three points in
		// argument order.
		gpol.getCoordinates().add(new BigLatLonList(Arrays.asList(coordinates)));
		return gpol;
	}

	@Override
	public GjsonPolygon quickFix() {
		if (type == null) { this.type = GjsonObjectType.Polygon; }

		return this;
	}

	public void setCoordinates(Collection<BigLatLonList> coordinates) {
		this.coordinates = coordinates;
	}

	public Collection<BigLatLonList> getCoordinates() {
		return coordinates;
	}

	@Override
	public Enumeration<BigLatLon> enumeration() { return new BigLatLonEnumeration(this); }

	@Override
	public String toJsonString() {
		GjsonPolygon gpol = quickFix();
		Gjson gjson = new Gjson();
		return gjson.toGjson(gpol, new Token(gpol.getClass()).getType());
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
