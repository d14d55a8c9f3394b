package clapchart

/**
 * View of the share screen (ShareDialog) that SharePresenter drives; FragmentInjectorImpl hands
 * the fragment to its presenter as this type.
 */
interface ShareView
