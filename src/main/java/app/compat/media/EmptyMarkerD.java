/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package app.compat.media;

public final class EmptyMarkerD {
}
