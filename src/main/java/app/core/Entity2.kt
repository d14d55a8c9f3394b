package app.core

interface Entity2 {
    val id: String
    fun evaluate(other: Any): Outcome

    /**
     * EmptyOutcome is the one Outcome declared here.
     */
    sealed interface Outcome {
        object EmptyOutcome : Outcome
    }

    object Guard {
        // Only rejects a null argument.
        @JvmStatic
        fun check(other: Any) {
        }
    }
}
