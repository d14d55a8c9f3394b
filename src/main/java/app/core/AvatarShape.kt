/*
 * Enumerates the avatar shapes ROUNDED_13DP, ROUNDED_9DP and CIRCULAR.
 */
package app.core

enum class AvatarShape {
    ROUNDED_13DP,
    ROUNDED_9DP,
    CIRCULAR
}
