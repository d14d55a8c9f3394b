package albumitemchild

/**
 * View of the album item child screen (AlbumItemChildFragment) that AlbumItemChildPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AlbumItemChildView
