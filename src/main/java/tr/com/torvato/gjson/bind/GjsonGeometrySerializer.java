/*
 * Writes any GeoJSON geometry by finding the adapter registered for its getType value and
 * delegating to it. If no adapter is found, Verify.requireNonNull stops the write before any
 * output is produced.
 */
package tr.com.torvato.gjson.bind;

import tr.com.torvato.core.Verify;
import tr.com.torvato.gjson.GjsonGeometry;
import tr.com.torvato.gjson.GjsonUtils;
import tr.com.torvato.json.JsonAdapter;
import tr.com.torvato.json.JsonSerializer;
import tr.com.torvato.json.codec.JsonSerializerContext;
import tr.com.torvato.json.stream.JsonBuffer;

public class GjsonGeometrySerializer extends JsonSerializer<GjsonGeometry> {

	public void write(JsonBuffer buffer,
			JsonSerializerContext<GjsonGeometry> context) {

		GjsonGeometry geometry = context.getTarget();
		JsonAdapter adapter = context.getJson().getAdapter(GjsonUtils.resolve(geometry.getType()));
		Verify.requireNonNull(adapter, "Adapter Cannot resolve. {Hint: ErrorCode: 137}");
		
		adapter.write(buffer, geometry);
	}
}
