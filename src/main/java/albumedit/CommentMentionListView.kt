package albumedit

/**
 * View of the comment mention list screen (CommentMentionListFragment) that
 * CommentMentionListPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface CommentMentionListView
