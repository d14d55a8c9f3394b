package rx

/**
 * Hands back [value], the result of the call that [expression] names, after checking that the call
 * did not return null; a null result fails at once with that name instead of later in the chain.
 */
fun <T : Any> composeChecked(value: T?, expression: String): T =
    value ?: throw NullPointerException("$expression must not be null")
