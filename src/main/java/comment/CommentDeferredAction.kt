package comment

/** An action that a dialog runs later, when the user cancels it. */
typealias CommentDeferredAction = () -> Unit
