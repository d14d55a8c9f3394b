package showpage

/**
 * View of the show screen (ShowFragment) that ShowPresenter drives; FragmentInjectorImpl hands the
 * fragment to its presenter as this type.
 */
interface ShowView
