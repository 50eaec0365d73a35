/*
 * Wraps a list of BigLatLon points whose backing list may be null. Read-style operations treat
 * null as empty, and add replaces it with a new ArrayList. The list given to the constructor or
 * setter is kept as the same reference, so changes show on both sides.
 */
package tr.com.torvato.gjson.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import tr.com.torvato.core.Objects;
import tr.com.torvato.core.math.BigLatLon;

public class BigLatLonList implements Iterable<BigLatLon>, Serializable {
	private List<BigLatLon> coordinates;

	public BigLatLonList() {
		super();
		coordinates = new ArrayList<BigLatLon>();
	}

	public BigLatLonList(List<BigLatLon> latLonList) {
		super();
		// Stores the caller's list itself, so later changes through either reference affect both.
		this.coordinates = latLonList;
	}

	public BigLatLonList(BigLatLon... latLonList) {
		// Arrays.asList gives a fixed-size list, so add or remove on a list built this way throws
		// UnsupportedOperationException.
		this(Arrays.asList(latLonList));
	}

	@Override
	public Iterator<BigLatLon> iterator() {
		if (getCoordinates() == null) {
			return Collections.emptyIterator();
		}
		return getCoordinates().iterator();
	}

	public boolean add(BigLatLon latlon) {
		if (getCoordinates() == null) {
			this.coordinates = new ArrayList<BigLatLon>();
		}

		return getCoordinates().add(latlon);
	}

	public boolean remove(BigLatLon latlon) {
		if (getCoordinates() == null) {
			return false;
		}
		return getCoordinates().remove(latlon);
	}

	/**
	 * Returns null both when there is no backing list and when the index is out of range, instead
	 * of throwing.
	 */
	public BigLatLon remove(int index) {
		if (getCoordinates() == null) {
			return null;
		}
		if (index < 0 || index >= getCoordinates().size()) {
			return null;
		}
		return getCoordinates().remove(index);
	}

	public boolean contains(BigLatLon latlon) {
		if (Objects.isNull(getCoordinates())) {
			return false;
		}

		return getCoordinates().contains(latlon);
	}

	public List<BigLatLon> getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(List<BigLatLon> coordinates) {
		this.coordinates = coordinates;
	}
}
