/*
 * Declares an empty final class with no members, so nothing here runs.
 */
package androidx.media3.session;

public final class z2_2 {
}
