/*
 * Stand-in for the maker's JSON library (tr.com.torvato.json), which can't be had: binds classes
 * to JSON as a JsonPolicy says, by reflection where no adapter is registered.
 */
package tr.com.torvato.json;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tr.com.torvato.json.annotation.Adapter;
import tr.com.torvato.json.codec.JsonDeserializerContext;
import tr.com.torvato.json.codec.JsonSerializerContext;
import tr.com.torvato.json.stream.JsonBuffer;
import tr.com.torvato.json.stream.JsonStream;
import tr.com.torvato.json.type.Token;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Json {

  private final JsonPolicy policy;

  public Json(JsonPolicy policy) {
    this.policy = policy;
  }

  /**
   * The adapter registered for the token's type, else one that binds the class by reflection; null
   * for a null token.
   */
  public <T> JsonAdapter<T> getAdapter(Token<T> token) {
    if (token == null) {
      return null;
    }
    JsonAdapter<T> adapter = (JsonAdapter<T>) policy.getAdapters().get(token.getType());
    return adapter != null ? adapter : new Binding<>((Class<T>) raw(token.getType()));
  }

  private static Class<?> raw(Type type) {
    return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
  }

  private static Type elementType(Type collection) {
    return collection instanceof ParameterizedType
        ? ((ParameterizedType) collection).getActualTypeArguments()[0] : Object.class;
  }

  private JsonAdapter adapter(Type type, Adapter annotation) throws ReflectiveOperationException {
    return annotation != null
        ? annotation.type().getDeclaredConstructor().newInstance() : policy.getAdapters().get(raw(type));
  }

  private void write(JsonBuffer out, Type type, Adapter annotation, Object value)
      throws ReflectiveOperationException {
    JsonAdapter adapter = adapter(type, annotation);
    JsonSerializer serializer = policy.getSerializers().get(raw(type));
    if (value == null) {
      out.value(new JsonValue(null));
    } else if (adapter != null) {
      adapter.write(out, value);
    } else if (serializer != null) {
      serializer.write(out, new JsonSerializerContext(this, value));
    } else if (value instanceof Collection) {
      out.beginArray();
      for (Object element : (Collection<?>) value) {
        write(out, elementType(type), null, element);
      }
      out.endArray();
    } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
      out.value(new JsonValue(value));
    } else if (value instanceof Enum) {
      out.value(new JsonValue(((Enum<?>) value).name()));
    } else {
      getAdapter(new Token<>(value.getClass())).write(out, value);
    }
  }

  private Object read(JsonValue value, Type type, Adapter annotation)
      throws ReflectiveOperationException {
    Class<?> raw = raw(type);
    JsonAdapter adapter = adapter(type, annotation);
    JsonDeserializer deserializer = policy.getDeserializers().get(raw);
    if (adapter != null) {
      return adapter.read(new JsonStream(value));
    } else if (deserializer != null) {
      return deserializer.read(new JsonStream(value), new JsonDeserializerContext(this));
    } else if (Collection.class.isAssignableFrom(raw)) {
      List<Object> elements = new ArrayList<>();
      JsonStream in = new JsonStream(value);
      while (in.next()) {
        elements.add(read(in.value(), elementType(type), null));
      }
      return elements;
    } else if (raw.isEnum()) {
      return Enum.valueOf((Class) raw, (String) value.getValue());
    } else if (!(value instanceof JsonObject)) {
      return value.getValue();
    }
    return getAdapter(new Token<>(raw)).read(new JsonStream(value));
  }

  /**
   * Writes the fields in declaration order as members, and reads them back into an instance made
   * with the class's no-arg constructor.
   */
  private final class Binding<T> extends JsonAdapter<T> {

    private final Class<T> type;

    private final List<Field> fields = new ArrayList<>();

    Binding(Class<T> type) {
      this.type = type;
      for (Field field : type.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        if (!Modifier.isStatic(modifiers)
            && (policy.isIgnoreFieldModifiers() || !Modifier.isTransient(modifiers))) {
          field.setAccessible(true);
          fields.add(field);
        }
      }
    }

    @Override
    public void write(JsonBuffer buffer, T object) {
      buffer.beginObject();
      try {
        for (Field field : fields) {
          Object value = field.get(object);
          if (value != null || policy.isNullSerialization()) {
            buffer.key(field.getName());
            Json.this.write(buffer, field.getGenericType(), field.getAnnotation(Adapter.class), value);
          }
        }
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
      buffer.endObject();
    }

    @Override
    public T read(JsonStream in) {
      try {
        T object = type.getDeclaredConstructor().newInstance();
        while (in.next()) {
          Field field = field(in.key());
          JsonValue value = in.value();
          if (field != null && value.getValue() != null) {
            field.set(object, Json.this.read(value, field.getGenericType(), field.getAnnotation(Adapter.class)));
          } else if (field != null && policy.isNullDeserialization()) {
            field.set(object, null);
          }
        }
        return object;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }

    private Field field(String name) {
      for (Field field : fields) {
        if (field.getName().equals(name)) {
          return field;
        }
      }
      return null;
    }
  }
}
