package app.update

/**
 * Two alert severities, each keeping the string matched when parsing alerts.
 */
enum class UpdateAlertType(val value: String) {
    FORCE_UPDATE("FORCE_UPDATE"),
    UPDATE("UPDATE");

    companion object
}
