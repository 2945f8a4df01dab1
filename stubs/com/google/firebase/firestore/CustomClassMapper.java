// Stand-in for Firebase Firestore, an in-memory database: Firestore is not served by any registry here.
// This file maps written values onto stored ones and stored documents onto classes, like
// Firestore's own mapper: a class's properties are its public getters (getX, isX) and public
// fields, named by @PropertyName and left out by @Exclude; reading sets them through setters or
// through the class's fields of the same names (Kotlin val properties), after its no-argument
// constructor.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class CustomClassMapper {
    private static final Map<Class<?>, BeanMapper> MAPPERS = new ConcurrentHashMap<>();

    private CustomClassMapper() {}

    /** A written value as the database keeps it: whole numbers as Long, fractions as Double, Dates as Timestamps, objects as maps. */
    static Object serialize(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Long || o instanceof Double
                || o instanceof Timestamp || o instanceof DocumentReference || o instanceof FieldValue) {
            return o;
        }
        // Short and Byte are widened to Long here, unlike Firestore's own mapper, which refuses
        // numbers of those types with an error asking for an int, long, float or double.
        if (o instanceof Integer || o instanceof Short || o instanceof Byte) return ((Number) o).longValue();
        if (o instanceof Float) return ((Float) o).doubleValue();
        if (o instanceof Date) return new Timestamp((Date) o);
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                result.put((String) e.getKey(), serialize(e.getValue()));
            }
            return result;
        }
        if (o instanceof Collection) {
            List<Object> result = new ArrayList<>();
            for (Object element : (Collection<?>) o) result.add(serialize(element));
            return result;
        }
        if (o.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (o instanceof Number || o instanceof Character) {
            throw new IllegalArgumentException("Values of type " + o.getClass().getName() + " are not supported, please use an int, long, float, double or String");
        }
        return mapperFor(o.getClass()).serialize(o);
    }

    @SuppressWarnings("unchecked")
    static <T> T convertToCustomClass(Object o, Class<T> clazz) {
        return (T) deserialize(o, clazz);
    }

    private static Object deserialize(Object o, Type type) {
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            if (o != null && Collection.class.isAssignableFrom(raw)) {
                if (!(o instanceof List)) throw failure(o, raw);
                List<Object> result = new ArrayList<>();
                for (Object element : (List<?>) o) result.add(deserialize(element, parameterized.getActualTypeArguments()[0]));
                return result;
            }
            // The declared key type of the Map is not checked here, unlike Firestore's own mapper,
            // which refuses a Map target whose key type is not String.
            if (o != null && Map.class.isAssignableFrom(raw)) {
                if (!(o instanceof Map)) throw failure(o, raw);
                Map<String, Object> result = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : Store.asMap(o).entrySet()) {
                    result.put(e.getKey(), deserialize(e.getValue(), parameterized.getActualTypeArguments()[1]));
                }
                return result;
            }
            return deserialize(o, raw);
        }
        if (type instanceof WildcardType) return deserialize(o, ((WildcardType) type).getUpperBounds()[0]);
        if (!(type instanceof Class)) return Store.copyValue(o);
        Class<?> c = (Class<?>) type;
        if (o == null) return null;
        if (c == Object.class) return Store.copyValue(o);
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class) {
            return toPrimitive(o, c);
        }
        if (c == String.class) {
            if (o instanceof String) return o;
            throw failure(o, c);
        }
        if (c == Timestamp.class || c == Date.class) {
            if (!(o instanceof Timestamp)) throw failure(o, c);
            return c == Date.class ? ((Timestamp) o).toDate() : o;
        }
        if (c == DocumentReference.class) {
            if (o instanceof DocumentReference) return o;
            throw failure(o, c);
        }
        if (c.isEnum()) {
            if (o instanceof String) {
                for (Object constant : c.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(o)) return constant;
                }
            }
            throw new RuntimeException("Could not find enum value of " + c.getName() + " for value \"" + o + "\"");
        }
        if (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            if (c.isInstance(o)) return Store.copyValue(o);
            throw failure(o, c);
        }
        if (c.isArray() || c.isInterface()) {
            throw new RuntimeException("Deserializing to " + c.getName() + " is not supported");
        }
        if (!(o instanceof Map)) throw failure(o, c);
        return mapperFor(c).deserialize(Store.asMap(o));
    }

    private static Object toPrimitive(Object o, Class<?> c) {
        if (c == Integer.class || c == int.class) {
            if (o instanceof Long || o instanceof Double) {
                double value = ((Number) o).doubleValue();
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) return ((Number) o).intValue();
                throw new RuntimeException("Numeric value out of 32-bit integer range: " + value + ". Did you mean to use a long or double instead of an int?");
            }
        } else if (c == Long.class || c == long.class) {
            if (o instanceof Long) return o;
            if (o instanceof Double) {
                double value = (Double) o;
                if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) return ((Double) o).longValue();
                throw new RuntimeException("Numeric value out of 64-bit long range: " + value + ". Did you mean to use a double instead of a long?");
            }
        } else if (c == Double.class || c == double.class) {
            if (o instanceof Number) return ((Number) o).doubleValue();
        } else if (c == Float.class || c == float.class) {
            if (o instanceof Number) return ((Number) o).floatValue();
        } else if (c == Boolean.class || c == boolean.class) {
            if (o instanceof Boolean) return o;
        } else {
            throw new RuntimeException("Deserializing values to " + c.getSimpleName() + " is not supported");
        }
        throw failure(o, c);
    }

    private static RuntimeException failure(Object o, Class<?> c) {
        return new RuntimeException("Failed to convert value of type " + o.getClass().getName() + " to " + c.getSimpleName());
    }

    private static BeanMapper mapperFor(Class<?> clazz) {
        BeanMapper mapper = MAPPERS.get(clazz);
        if (mapper == null) {
            mapper = new BeanMapper(clazz);
            MAPPERS.put(clazz, mapper);
        }
        return mapper;
    }

    /** Stored name of a getter, setter or field: its @PropertyName, else the name without get/set/is, lower-cased at the front. */
    private static String propertyName(AccessibleObject member, String name) {
        PropertyName annotation = member.getAnnotation(PropertyName.class);
        if (annotation != null) return annotation.value();
        if (member instanceof Field) return name;
        String stripped = name.startsWith("is") ? name.substring(2) : name.substring(3);
        char[] chars = stripped.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) chars[i] = Character.toLowerCase(chars[i]);
        return new String(chars);
    }

    private static final class BeanMapper {
        private final Class<?> clazz;
        private final Map<String, Method> getters = new LinkedHashMap<>();
        private final Map<String, Field> publicFields = new LinkedHashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();
        private Constructor<?> constructor;

        BeanMapper(Class<?> clazz) {
            this.clazz = clazz;
            for (Method m : clazz.getMethods()) {
                String name = m.getName();
                if ((name.startsWith("get") || name.startsWith("is")) && m.getParameterTypes().length == 0
                        && m.getReturnType() != void.class && m.getDeclaringClass() != Object.class
                        && !Modifier.isStatic(m.getModifiers()) && !m.isBridge() && !m.isAnnotationPresent(Exclude.class)) {
                    getters.put(propertyName(m, name), m);
                }
            }
            for (Field f : clazz.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) {
                    publicFields.put(propertyName(f, f.getName()), f);
                }
            }
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().startsWith("set") && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())
                            && !m.isBridge() && !m.isAnnotationPresent(Exclude.class)) {
                        String property = propertyName(m, m.getName());
                        if (isProperty(property) && !setters.containsKey(property)) {
                            m.setAccessible(true);
                            setters.put(property, m);
                        }
                    }
                }
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isAnnotationPresent(Exclude.class)) {
                        String property = propertyName(f, f.getName());
                        if (isProperty(property) && !fields.containsKey(property)) {
                            f.setAccessible(true);
                            fields.put(property, f);
                        }
                    }
                }
            }
            try {
                constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
                constructor = null;
            }
        }

        private boolean isProperty(String name) {
            return getters.containsKey(name) || publicFields.containsKey(name);
        }

        Map<String, Object> serialize(Object o) {
            if (getters.isEmpty() && publicFields.isEmpty()) {
                throw new IllegalArgumentException("No properties to serialize found on class " + clazz.getName());
            }
            Map<String, Object> result = new LinkedHashMap<>();
            try {
                for (Map.Entry<String, Method> e : getters.entrySet()) {
                    result.put(e.getKey(), CustomClassMapper.serialize(e.getValue().invoke(o)));
                }
                for (Map.Entry<String, Field> e : publicFields.entrySet()) {
                    if (!result.containsKey(e.getKey())) result.put(e.getKey(), CustomClassMapper.serialize(e.getValue().get(o)));
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return result;
        }

        Object deserialize(Map<String, Object> values) {
            if (constructor == null) {
                throw new RuntimeException("Class " + clazz.getName() + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.");
            }
            try {
                Object instance = constructor.newInstance();
                // A stored field with neither a setter nor a field of its name is dropped without
                // a message, unlike Firestore's own mapper, which logs a warning for it unless the
                // class carries @IgnoreExtraProperties and throws under @ThrowOnExtraProperties.
                for (Map.Entry<String, Object> e : values.entrySet()) {
                    Method setter = setters.get(e.getKey());
                    Field field = fields.get(e.getKey());
                    if (setter != null) {
                        Object value = CustomClassMapper.deserialize(e.getValue(), setter.getGenericParameterTypes()[0]);
                        if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(instance, value);
                    } else if (field != null) {
                        Object value = CustomClassMapper.deserialize(e.getValue(), field.getGenericType());
                        if (value != null || !field.getType().isPrimitive()) field.set(instance, value);
                    }
                    // Other stored fields have no property on the class and are skipped.
                }
                return instance;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
