package com.lorvinix.lorvinix.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes a field by name, private ones included, for views whose settings the support
 * library keeps to itself. A name that does not exist, or a value of the wrong type, leaves the
 * field as it was: the read gives null and the write does nothing.
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /**
     * @param owner the class that declares the field, which may be a superclass of the target's
     * @return the field's value in target, or null when it can't be read
     */
    public static Object getFieldValue(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Sets the field of target to value; numbers are converted to the field's own number type, so
     * an int given for a float field is stored as that float.
     */
    public static void setFieldValue(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            Class<?> type = field.getType();
            if (value instanceof Number && type == float.class) {
                field.setFloat(target, ((Number) value).floatValue());
            } else if (value instanceof Number && type == int.class) {
                field.setInt(target, ((Number) value).intValue());
            } else {
                field.set(target, value);
            }
        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            // The library in use has no such field or another type for it; the view keeps its default.
        }
    }
}
