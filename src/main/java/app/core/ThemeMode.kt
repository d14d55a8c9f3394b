/*
 * The three theme choices; names are stored as text and read back with valueOf.
 */
package app.core

enum class ThemeMode {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM;

    companion object
}
