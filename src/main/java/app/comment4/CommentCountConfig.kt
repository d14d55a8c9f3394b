package app.comment4

/**
 * Config class for CommentCount AdapterItem.
 */
data class CommentCountConfig(
    val isShowFilterButton: Boolean = true,
    val enableFilterButton: Boolean = true
)
