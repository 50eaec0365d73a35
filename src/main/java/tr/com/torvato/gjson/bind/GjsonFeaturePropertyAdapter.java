/*
 * Binds a feature's properties object to JSON by copying keys and values one by one. write emits
 * the keys in the order keySet gives them. read puts each key-value pair into a new JsonObject
 * until the stream has no more.
 */
package tr.com.torvato.gjson.bind;

import java.util.Set;

import tr.com.torvato.json.JsonAdapter;
import tr.com.torvato.json.JsonObject;
import tr.com.torvato.json.JsonValue;
import tr.com.torvato.json.stream.JsonBuffer;
import tr.com.torvato.json.stream.JsonStream;

public class GjsonFeaturePropertyAdapter extends JsonAdapter<JsonObject> {

	@Override
	public void write(JsonBuffer buffer, JsonObject object) {
		Set<String> keySet = object.keySet();
		buffer.beginObject();
		
		for (String eachKey : keySet) {
			buffer.key(eachKey);
			buffer.value(object.get(eachKey));
        }
		
		buffer.endObject();
	}

	@Override
	public JsonObject read(JsonStream in) {
		JsonObject object = new JsonObject();
		
		while (in.next()) {
			String key = in.key();
			JsonValue value = in.value();
			object.put(key, value);
		}
	
		return object;
	}
}
