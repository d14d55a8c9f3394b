package albumitems

/**
 * View of the hot comment screen (HotCommentFragment) that HotCommentPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface HotCommentView
