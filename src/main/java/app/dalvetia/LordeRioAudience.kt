/*
 * Enumerates two audience choices, each carrying a fixed integer id.
 */
package app.dalvetia

enum class LordeRioAudience(val id: Int) {
    ALL(id = 1),
    ONLY_FAN_CLUB_MEMBER(id = 2)
}
