package tagselection

/**
 * View of the tag selection screen (TagSelectionDialog) that TagSelectionPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface TagSelectionView
