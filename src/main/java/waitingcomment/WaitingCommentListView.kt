package waitingcomment

/**
 * View of the waiting comment list screen (WaitingCommentListFragment) that
 * WaitingCommentPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as this
 * type.
 */
interface WaitingCommentListView
