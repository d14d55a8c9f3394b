package albums

/**
 * View of the albums screen (AlbumsFragment) that AlbumsPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface AlbumsView
