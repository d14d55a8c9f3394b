package search

/**
 * View of the top tag screen (TopTagFragment) that TopTagPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface TopTagView
