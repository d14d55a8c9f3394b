package app.common

/** Builds hash codes field by field, the way data classes do. */
object HashHelper {
    /** Adds [value]'s hash (0 for null) to [hash] and multiplies by [multiplier] for the next field. */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier
}
