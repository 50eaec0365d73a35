/*
 * Walks GeoJSON-style geometries and yields their coordinate points one at a time as an
 * Enumeration. Each public constructor flattens the geometry's nesting (a flat list, polygon
 * rings, line strings, or polygons of rings) into one queue, in iteration order, and records the
 * point count. After that, the queue and counter are the only state. hasMoreElements compares
 * calls made against that count, and nextElement both advances the counter and removes the head of
 * the queue.
 */
package tr.com.torvato.gjson.util;

import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.Queue;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.GjsonLineString;
import tr.com.torvato.gjson.GjsonMultiLineString;
import tr.com.torvato.gjson.GjsonMultiPoint;
import tr.com.torvato.gjson.GjsonMultiPolygon;
import tr.com.torvato.gjson.GjsonPolygon;

public class BigLatLonEnumeration implements Enumeration<BigLatLon> {
	private final Queue<BigLatLon> queue;
	/**
	 * Fixed point count taken at construction, so hasMoreElements never has to inspect the queue.
	 */
	private final int limit;
	private int index;

	private BigLatLonEnumeration() {
		this.queue = null;
		this.limit = 0;
	}

	private BigLatLonEnumeration(BigLatLonList ll) {
		this.queue = new LinkedList<BigLatLon>();
		int i = 0;
		// Iterating the list itself uses its null-tolerant iterator, so a list with no backing
		// coordinates gives zero points.
		for (BigLatLon each : ll) {
			queue.add(each);
			i++;
		}
		this.limit = i;
		this.index = 0;

	}

	public BigLatLonEnumeration(GjsonLineString gls) {
		// Delegates to the flat-list constructor.
		this(gls.getCoordinates());
	}

	public BigLatLonEnumeration(GjsonPolygon gp) {
		this.queue = new LinkedList<BigLatLon>();
		int i = 0;
		// Each ring's backing list is iterated directly rather than through the ring's own
		// iterator.
		for (BigLatLonList bll : gp.getCoordinates()) {
			for (BigLatLon p : bll.getCoordinates()) {
				queue.add(p);
				i++;
			}
		}
		this.limit = i;
		this.index = 0;
	}

	public BigLatLonEnumeration(GjsonMultiPoint gmp) {
		this(gmp.getCoordinates());
	}

	public BigLatLonEnumeration(GjsonMultiLineString gmls) {
		this.queue = new LinkedList<BigLatLon>();

		int i = 0;
		for (BigLatLonList bigList : gmls.getCoordinates()) {
			for (BigLatLon each : bigList.getCoordinates()) {
				queue.add(each);
				i++;
			}
		}
		this.limit = i;
		this.index = 0;
	}

	public BigLatLonEnumeration(GjsonMultiPolygon mp) {
		this.queue = new LinkedList<BigLatLon>();
		int i = 0;
		for (Collection<BigLatLonList> polygon : mp.getCoordinates()) {
			for (BigLatLonList points : polygon) {
				for (BigLatLon each : points) {
					queue.add(each);
					i++;
				}
			}
		}
		this.limit = i;
		this.index = 0;
	}

	@Override
	public boolean hasMoreElements() {
		return index < limit;
	}

	@Override
	public BigLatLon nextElement() {
		// Once limit calls have been made the queue is empty, so any further call returns null
		// from poll.
		index++;
		return queue.poll();
	}
}
