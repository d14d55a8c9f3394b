package main

/**
 * View of the album selection screen (AlbumSelectionDialog) that AlbumSelectionPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AlbumSelectionView
