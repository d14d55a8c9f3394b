package app.strings

/**
 * Joins two pieces of text in order, as a string template does: concat("@", "mia") gives "@mia",
 * and a null second piece is written as "null".
 */
fun concat(first: String, second: String?): String = first + second
