package feedview

/**
 * View of the comment screen (CommentFragment) that CommentPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface CommentView
