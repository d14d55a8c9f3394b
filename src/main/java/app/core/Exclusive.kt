/*
 * Maps integer codes to exclusivity levels; fromCode throws IllegalArgumentException for any code,
 * such as 2, that no value has.
 */
package app.core

enum class Exclusive(val code: Int) {
    NORMAL(0),
    TOP_FOLLOWER(1);

    companion object ExclusiveFactory {
        fun fromCode(code: Int): Exclusive {
            return values().find { type -> type.code == code } ?: throw IllegalArgumentException(
                "Invalid Exclusive value: $code"
            )
        }
    }
}
