/*
 * Configures one JSON engine for GeoJSON-style objects and exposes write and read entry points
 * over it. The private constructor copies five options into a JsonPolicy. It registers adapters
 * for BigLatLon and BigLatLonList, plus a serializer and deserializer pair keyed on GjsonGeometry,
 * and then builds the Json instance that every later call uses. Writing looks up an adapter by a
 * Token of the given or runtime type and fills a JsonBuffer. Reading parses text into a JsonObject
 * and hands a JsonStream over it to the chosen adapter.
 */
package tr.com.torvato.gjson;

import static tr.com.torvato.core.Verify.requireBetween;
import static tr.com.torvato.core.Verify.requireNonNull;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import tr.com.torvato.core.Objects;
import tr.com.torvato.core.math.BigLatLon;
import tr.com.torvato.gjson.bind.BigLatlonAdapter;
import tr.com.torvato.gjson.bind.BigLatlonListAdapter;
import tr.com.torvato.gjson.bind.GjsonGeometryDeserializer;
import tr.com.torvato.gjson.bind.GjsonGeometrySerializer;
import tr.com.torvato.gjson.util.BigLatLonList;
import tr.com.torvato.json.Json;
import tr.com.torvato.json.JsonAdapter;
import tr.com.torvato.json.JsonDeserializer;
import tr.com.torvato.json.JsonObject;
import tr.com.torvato.json.JsonPolicy;
import tr.com.torvato.json.JsonPolicy.KeyNamingPolicy;
import tr.com.torvato.json.JsonSerializer;
import tr.com.torvato.json.stream.JsonBuffer;
import tr.com.torvato.json.stream.JsonStream;
import tr.com.torvato.json.type.Token;

public final class Gjson {
  
  /**
   * These fields keep the constructor options only so the getters can report them; the engine
   * reads its settings from the policy built below.
   */
  private final KeyNamingPolicy namingPolicy;
  private final boolean fieldModifierChecking;
  private final boolean nullSerialization;
  private final boolean nullDeserialization;
  private final String dateFormat;
  
  private final JsonPolicy policy;
  private final Json json;
  
  /**
   * Every public constructor funnels here, so policy and json are set once per instance and the
   * engine does not change after construction.
   */
  private Gjson(
      KeyNamingPolicy keyNamingPolicy,
      boolean fieldModifierChecking,
      boolean nullSerialization,
      boolean nullDeserialization,
      String dateFormat
    ) {
    
    namingPolicy = keyNamingPolicy;
    this.fieldModifierChecking = fieldModifierChecking;
    this.nullSerialization = nullSerialization;
    this.nullDeserialization = nullDeserialization;
    this.dateFormat = dateFormat;
    
    policy = new JsonPolicy();
    
    policy.setNamingPolicy(keyNamingPolicy);
    // The policy flag has the opposite sense: turning checking on means field modifiers are not
    // ignored.
    policy.setIgnoreFieldModifiers(! fieldModifierChecking);
    policy.setNullSerialization(nullSerialization);
    policy.setNullDeserialization(nullDeserialization);
    policy.setDateFormat(dateFormat);
    
    // These are type-keyed adapters for the two coordinate classes; the LinkedHashMap keeps the
    // order in which they are put.
    Map<Type, JsonAdapter<?>> adapters = new LinkedHashMap<>();
    adapters.put(BigLatLon.class, new BigLatlonAdapter());
    adapters.put(BigLatLonList.class, new BigLatlonListAdapter());
    policy.setAdapters(adapters);
    
    // Geometry serialization and deserialization are registered under the GjsonGeometry interface
    // type rather than under each concrete geometry class.
    Map<Object, JsonSerializer<?>> serializers = new LinkedHashMap<>();
    serializers.put(GjsonGeometry.class, new GjsonGeometrySerializer());
    Map<Object, JsonDeserializer<?>> deserializers = new LinkedHashMap<>();
    deserializers.put(GjsonGeometry.class, new GjsonGeometryDeserializer());
    policy.setSerializer(serializers);
    policy.setDeserializers(deserializers);
    
    // The engine is built last, so it is created from the complete policy with every setting above
    // applied.
    json = new Json(policy);
  }
  
  public Gjson() {
    // The defaults are: default key naming, modifier checking off, nulls not written, nulls read,
    // and the date pattern given here.
    this(KeyNamingPolicy.DEFAULT,false,false,true,"dd-MM-yyy HH:mm:ss");
  }
  
  public Gjson(KeyNamingPolicy keyNamingPolicy, String dateFormat) {
    this(
      keyNamingPolicy,
      false,
      false,
      true,
      dateFormat
    );
  }
  
  public String toGjson(GjsonObject object) {
    requireNonNull(object);
    return toGjson(object,object.getClass());
  }
  
  /**
   * The adapter is chosen by the passed type, not by the object's class, so the caller decides
   * which adapter writes the object.
   */
  public String toGjson(GjsonObject object,Type type) {
    requireNonNull(object);
    requireNonNull(type);
    JsonBuffer buffer = new JsonBuffer();
    JsonAdapter adapter = json.getAdapter(new Token(type));
    adapter.write(buffer, object);
    return buffer.toString();
  }
  
  public void write(GjsonObject object,JsonBuffer buffer) {
    requireNonNull(object);
    if(Objects.isNull(buffer)){
      buffer = new JsonBuffer();
    }
    // Delegates with the object's runtime class as the type.
    write(object,object.getClass(),buffer);
  }
  
  public void write(GjsonObject object,Type type,JsonBuffer buffer) {
    requireNonNull(object);
    requireNonNull(type);
    if(Objects.isNull(buffer)){
      buffer = new JsonBuffer();
    }
    JsonAdapter adapter = json.getAdapter(new Token(type));
    adapter.write(buffer, object);
  }
  
  /**
   * Writes compact text first, then reparses it into a JsonObject so that toString(indent) can
   * produce the indented form. The indent is checked by requireBetween against the bounds 0 and 16
   * before any work is done.
   */
  public String toGjson(GjsonObject object,int indent) {
    requireNonNull(object);
    requireBetween(0, 16, indent);
    JsonBuffer buffer = new JsonBuffer();
    JsonAdapter adapter = json.getAdapter(new Token(object.getClass()));
    adapter.write(buffer, object);
    JsonObject src = new JsonObject(buffer.toString());
    return src.toString(indent);
  }
  
  /**
   * Picks the target class from the document's own type member. The value is matched against
   * GjsonObjectType names, so "Point" maps to GjsonObjectType.Point, and GjsonUtils.resolve turns
   * that constant into the adapter lookup key.
   */
  public GjsonObject fromGjson(String geojson) {
    requireNonNull(geojson);
    JsonObject src = new JsonObject(geojson);
    GjsonObjectType oType = GjsonObjectType.typeOf(src.optString("type"));
    // typeOf yields null for a type name that matches no constant, and names are case-sensitive,
    // so this check rejects such input before any adapter lookup.
    requireNonNull(oType);
    JsonAdapter adapter = json.getAdapter(GjsonUtils.resolve(oType));
    requireNonNull(adapter);
    return (GjsonObject) adapter.read(new JsonStream(src));
  }
  
  /**
   * Parses the text and delegates; the caller's class picks the adapter instead of the document's
   * type member.
   */
  public <T extends GjsonObject> T fromGjson(String geojson,Class<T> type) {
    requireNonNull(geojson);
    requireNonNull(type);
    return fromGjson(new JsonObject(geojson),type);
  }
  
  public <T extends GjsonObject> T fromGjson(JsonObject geojson,Class<T> type) {
    requireNonNull(geojson);
    requireNonNull(type);
    Token<T> token = new Token<>(type);
    JsonAdapter<T> adapter = json.<T>getAdapter(token);
    return adapter.read(new JsonStream(geojson));
  }
  
  /**
   * Reads from an already open stream. T is not bounded by GjsonObject here, so this overload
   * accepts any class the engine has an adapter for.
   */
  public <T> T fromGjson(JsonStream in,Class<T> type) {
    requireNonNull(in);
    requireNonNull(type);
    Token<T> token = new Token<>(type);
    JsonAdapter<T> adapter = json.<T>getAdapter(token);
    return adapter.read(in);
  }

  public KeyNamingPolicy getNamingPolicy() {
    return namingPolicy;
  }

  public boolean isFieldModifierChecking() {
    return fieldModifierChecking;
  }

  public boolean isNullSerialization() {
    return nullSerialization;
  }

  public boolean isNullDeserialization() {
    return nullDeserialization;
  }

  public String getDateFormat() {
    return dateFormat;
  }
}
