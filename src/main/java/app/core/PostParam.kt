/*
 * Enum with one constant whose value holds a query-style flag string.
 */
package app.core

enum class PostParam(val value: String) {
    POST("post=true");

    companion object
}
