package app.core

/**
 * A row of a delegate adapter whose change payloads are [AdapterPayload]s. The DiffUtil callback
 * compares rows by [Entity2.id] and asks [evaluate] for the payload of a changed row.
 */
interface AdapterItem : Entity2 {
    override fun evaluate(other: Any): AdapterPayload

    /** What changed between two versions of a row; [Empty] asks for a full rebind. */
    interface AdapterPayload : Entity2.Outcome {
        object Empty : AdapterPayload
    }
}

/**
 * A row of the feed delegate adapters whose change payloads are [Payloadable]s, compared like
 * [AdapterItem].
 */
interface DelegateAdapterItem : Entity2 {
    /** A row that names no partial change is rebound whole. */
    override fun evaluate(other: Any): Payloadable = Payloadable.EMPTY

    /** What changed between two versions of a feed row; EMPTY and None ask for a full rebind. */
    interface Payloadable : Entity2.Outcome {
        enum class EmptyOutcome : Payloadable {
            EMPTY
        }

        /** Nothing partial to rebind: the row is compared with another kind of row. */
        object None : Payloadable

        companion object {
            val EMPTY: Payloadable = EmptyOutcome.EMPTY
        }
    }

    companion object {
        /** A row is only ever compared with another row, never with nothing. */
        fun check(other: Any?) {
            requireNotNull(other) { "A row was compared with no row" }
        }
    }
}

/** A row of a feed list: an [Entity2]. */
typealias Entity = Entity2

/** A row of a profile feed list: an [Entity2]. */
typealias FeedListItem = Entity2

/** A row of the comment list: an [Entity2]. */
typealias ListItem = Entity2
