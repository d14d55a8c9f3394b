package app.core

/**
 * The review state of submitted bank or tax details, as the server codes it in approved_status.
 */
enum class VerificationStatus(val value: Int) {
    PENDING(0),
    APPROVED(1),
    FAILED(2);

    companion object {
        /** The status with the given code; an unknown code counts as still pending. */
        @JvmStatic
        fun fromValue(value: Int): VerificationStatus = entries.firstOrNull { it.value == value } ?: PENDING
    }
}
