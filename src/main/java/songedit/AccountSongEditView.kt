package songedit

/**
 * View of the account song edit screen (AccountSongEditDialog) that AccountSongEditPresenter
 * drives; FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface AccountSongEditView
