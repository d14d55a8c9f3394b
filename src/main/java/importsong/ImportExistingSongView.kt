package importsong

/**
 * View of the import existing song screen (ImportExistingSongDialog) that
 * ImportExistingSongPresenter drives; FragmentInjectorImpl hands the fragment to its presenter as
 * this type.
 */
interface ImportExistingSongView
