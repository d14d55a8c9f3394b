package app.comments.ui

/**
 * Marker type for the comment screen; it adds no members to ContentFragment.
 */
interface CommentView2: ContentFragment
