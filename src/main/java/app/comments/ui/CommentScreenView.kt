package app.comments.ui

/**
 * The comment screens' view contract as the comment presenters drive it: the comment list screen
 * (CommentView2) and the reply thread screen (ChildCommentView) share all of CommentView.
 */
interface CommentScreenView : CommentView
