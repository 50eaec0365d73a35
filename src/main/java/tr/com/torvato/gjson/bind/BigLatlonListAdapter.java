/*
 * Binds a BigLatLonList to a JSON array of position arrays, with each point written as [longitude,
 * latitude] inside one outer array. read walks the stream token by token and appends a point for
 * each nested array, in order.
 */
package tr.com.torvato.gjson.bind;

import java.util.Iterator;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.core.math.BigLatitude;
import tr.com.torvato.core.math.BigLongitude;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.JsonAdapter;
import tr.com.torvato.json.JsonArray;
import tr.com.torvato.json.stream.JsonBuffer;
import tr.com.torvato.json.stream.JsonStream;

public class BigLatlonListAdapter extends JsonAdapter<BigLatLonList> {

	@Override
	public void write(JsonBuffer buffer, BigLatLonList list) {
		buffer.beginArray();
		Iterator<BigLatLon> iterator = list.getCoordinates().iterator();
		while (iterator.hasNext()) {
			BigLatLon next = iterator.next();
			buffer.beginArray().value(next.lon()).value(next.lat()).endArray();
		}
		buffer.endArray();
	}

	@Override
	public BigLatLonList read(JsonStream in) {
	    BigLatLonList list = new BigLatLonList();

		// Tokens other than arrays are passed over, so an empty outer array yields an empty list,
		// and [[30,40],[31,41]] yields two points.
		while (in.next()) {
			switch (in.getStatus()) {
				case Array:
					// each nested array is a [longitude, latitude] pair
					JsonArray array = in.peekArray();
					BigLatLon latlon = new BigLatLon();
					latlon.setBigLongitude(BigLongitude.of(array.getDouble(0)));
					latlon.setBigLatitude(BigLatitude.of(array.getDouble(1)));
					list.add(latlon);
			}
		}
		return list;
	}

}
