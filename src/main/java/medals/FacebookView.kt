package medals

/**
 * View of the facebook screen (FacebookDialog) that FacebookPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface FacebookView
