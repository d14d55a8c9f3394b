/*
 * Text helpers: joining items with spaced bullets, so [a, b] gives "a • b", and splitting a string
 * into Unicode code points.
 */
package app.util

fun List<*>.joinWithBullets(): String {
    return this.joinToString(" \u2022 ")
}

fun String.toCodePoints(): ArrayList<Int> {
    val codePoints = ArrayList<Int>()
    var index = 0
    while (index < this.length) {
        val code: Int
        if (Character.isHighSurrogate(this[index]) && index + 1 < this.length && Character.isLowSurrogate(this[index + 1])) {
            // The inner increment skips past the high surrogate so the pair yields one value; an
            // unpaired surrogate is kept as its own entry.
            code = Character.toCodePoint(this[index++], this[index])
        } else {
            code = this[index].code
        }
        codePoints.add(code)
        index++
    }

    return codePoints
}
