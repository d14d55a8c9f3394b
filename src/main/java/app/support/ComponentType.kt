/*
 * Enumerates three component kinds as plain constants with no attached data.
 */
package app.support

enum class ComponentType {
    Activity,
    Broadcast,
    Service
}
