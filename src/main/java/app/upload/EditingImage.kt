/*
 * Describes one image of an edited post, with a mutable error flag.
 */
package app.upload

data class EditingImage(
    val type: String? = null,
    val id: String? = null,
    val image: String,
    var hasError: Boolean = false
)
