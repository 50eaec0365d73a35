/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: the settings
 * that Json binds with, as gjson sets them.
 */
package tr.com.torvato.json;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

public class JsonPolicy {

  public enum KeyNamingPolicy {
    /** Member names are the field names. */
    DEFAULT
  }

  private KeyNamingPolicy namingPolicy = KeyNamingPolicy.DEFAULT;
  private boolean ignoreFieldModifiers;
  private boolean nullSerialization;
  private boolean nullDeserialization;
  private String dateFormat;

  private Map<Type, JsonAdapter<?>> adapters = Collections.emptyMap();
  private Map<Object, JsonSerializer<?>> serializers = Collections.emptyMap();
  private Map<Object, JsonDeserializer<?>> deserializers = Collections.emptyMap();

  public void setNamingPolicy(KeyNamingPolicy namingPolicy) {
    this.namingPolicy = namingPolicy;
  }

  /**
   * While true, transient fields are written and read too.
   */
  public void setIgnoreFieldModifiers(boolean ignoreFieldModifiers) {
    this.ignoreFieldModifiers = ignoreFieldModifiers;
  }

  public boolean isIgnoreFieldModifiers() {
    return ignoreFieldModifiers;
  }

  /**
   * While false, null fields are left out of the text.
   */
  public void setNullSerialization(boolean nullSerialization) {
    this.nullSerialization = nullSerialization;
  }

  public boolean isNullSerialization() {
    return nullSerialization;
  }

  /**
   * While false, a JSON null leaves the field as the no-arg constructor set it.
   */
  public void setNullDeserialization(boolean nullDeserialization) {
    this.nullDeserialization = nullDeserialization;
  }

  public boolean isNullDeserialization() {
    return nullDeserialization;
  }

  /**
   * Kept only: gjson binds no dates.
   */
  public void setDateFormat(String dateFormat) {
    this.dateFormat = dateFormat;
  }

  /**
   * Adapters for exactly these types, before any serializer or binding by reflection.
   */
  public void setAdapters(Map<Type, JsonAdapter<?>> adapters) {
    this.adapters = adapters;
  }

  public Map<Type, JsonAdapter<?>> getAdapters() {
    return adapters;
  }

  /**
   * Serializers keyed on a field's declared type.
   */
  public void setSerializer(Map<Object, JsonSerializer<?>> serializers) {
    this.serializers = serializers;
  }

  public Map<Object, JsonSerializer<?>> getSerializers() {
    return serializers;
  }

  /**
   * Deserializers keyed on a field's declared type.
   */
  public void setDeserializers(Map<Object, JsonDeserializer<?>> deserializers) {
    this.deserializers = deserializers;
  }

  public Map<Object, JsonDeserializer<?>> getDeserializers() {
    return deserializers;
  }
}
