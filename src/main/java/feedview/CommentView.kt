package feedview

/**
 * View of the comment screen (CommentFragment) that CommentPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type, which CommentPresenter takes as its
 * [app.comment.CommentView].
 */
interface CommentView : app.comment.CommentView
