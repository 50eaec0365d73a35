/*
 * Reads any GeoJSON geometry by checking its type member and handing the stream to the adapter
 * registered for the matching class. A missing or unrecognized type stops at
 * Verify.requireNonNull, and a type with no adapter throws GjsonException.
 */
package tr.com.torvato.gjson.bind;

import tr.com.torvato.core.Verify;
import tr.com.torvato.gjson.GjsonException;
import tr.com.torvato.gjson.GjsonGeometry;
import tr.com.torvato.gjson.GjsonObjectType;
import tr.com.torvato.gjson.GjsonUtils;
import tr.com.torvato.json.JsonAdapter;
import tr.com.torvato.json.JsonDeserializer;
import tr.com.torvato.json.JsonObject;
import tr.com.torvato.json.codec.JsonDeserializerContext;
import tr.com.torvato.json.stream.JsonStream;

public class GjsonGeometryDeserializer extends JsonDeserializer<GjsonGeometry> {

	@Override
	public GjsonGeometry read(JsonStream in,
			JsonDeserializerContext<GjsonGeometry> context) {
		
		// copy of the current object, used only to find the geometry type
		JsonObject src = new JsonObject(in.getJsonObject().toString());
		
		GjsonObjectType type = GjsonObjectType.typeOf(src.optString("type"));
		Verify.requireNonNull(type, "Malformed Geojson. {Hint: ErrorCode:138}");
		
		// resolve maps the type to a Token, such as Polygon to GjsonPolygon, for the adapter
		// lookup.
		JsonAdapter adapter = context.getJson().getAdapter(GjsonUtils.resolve(type));
		if (adapter == null) {
			throw new GjsonException("Adapter couldn't resolve. {Hint: ErrorCode:139}");
		}
		
		// The stream itself, not the copy, is passed on.
		return (GjsonGeometry) adapter.read(in);
	}
}
