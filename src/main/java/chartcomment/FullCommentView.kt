package chartcomment

/**
 * View of the full comment screen (FullCommentFragment) that FullCommentPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface FullCommentView
