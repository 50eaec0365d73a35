/*
 * Binds a BigLatLon to a JSON array of two numbers, so write and read must keep the same element
 * order for a value to survive a round trip.
 */
package tr.com.torvato.gjson.bind;

import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.core.math.BigLatitude;
import tr.com.torvato.core.math.BigLongitude;
import tr.com.torvato.json.JsonAdapter;
import tr.com.torvato.json.stream.JsonBuffer;
import tr.com.torvato.json.stream.JsonStream;

public class BigLatlonAdapter extends JsonAdapter<BigLatLon> {

	// positions are written and read in [longitude, latitude] order
	@Override
	public void write(JsonBuffer buffer, BigLatLon latlon) {
		buffer.beginArray().value(latlon.lon()).value(latlon.lat()).endArray();
	}

	@Override
	public BigLatLon read(JsonStream in) {
		BigLatLon bigLatlon = new BigLatLon();
		// Longitude is read first, so [30.5, 40.1] gives longitude 30.5 and latitude 40.1.
		bigLatlon.setBigLongitude(BigLongitude.of(in.nextDouble()));
		bigLatlon.setBigLatitude(BigLatitude.of(in.nextDouble()));
		
		return bigLatlon;
	}
}
