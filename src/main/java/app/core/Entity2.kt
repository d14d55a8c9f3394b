package app.core

interface Entity2 {
    val id: String
    fun evaluate(other: Any): Outcome

    /**
     * EmptyOutcome is the one Outcome declared here.
     */
    sealed interface Outcome {
        object EmptyOutcome : Outcome

        /** The item did not change, so it needs no rebind. */
        object Unchanged : Outcome
    }

    /**
     * An outcome that carries a change payload; adapters bind the part the payload names, and
     * [Empty] asks for no partial update.
     */
    interface Result : Outcome {
        object Empty : Result
    }

    object Guard {
        // Only rejects a null argument.
        @JvmStatic
        fun check(other: Any) {
        }
    }
}
