/*
 * Three generation levels, each with a fixed integer code from 0 to 2.
 */
package app.core

enum class GenerationType(val code: Int) {
    NONE(0),
    ASSISTED(1),
    GENERATED(2);

    companion object
}
