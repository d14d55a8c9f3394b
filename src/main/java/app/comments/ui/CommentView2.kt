package app.comments.ui

/**
 * Marker type for the comment screen; it adds no members to CommentScreenView.
 */
interface CommentView2: CommentScreenView
