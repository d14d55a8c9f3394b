package app.text

/**
 * Joins three pieces of text in order: concatThree("10:00", " - ", "11:00") gives "10:00 - 11:00".
 */
fun concatThree(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()
