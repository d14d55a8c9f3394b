package permission2

// Title, message and button texts are string resource ids; a title of -1 means no title.
data class ExplanationDialogWording(
    val title: Int = -1,
    var message: Int = 2131886449,
    val positiveButton: Int = 2131887674,
    val negativeButton: Int = 2131886250
)
