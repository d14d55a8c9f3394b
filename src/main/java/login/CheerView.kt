package login

/**
 * View of the cheer screen (CheerFragment) that CheerPresenter drives; FragmentInjectorImpl hands
 * the fragment to its presenter as this type.
 */
interface CheerView
