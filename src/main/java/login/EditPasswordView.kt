package login

/**
 * View of the edit password screen (EditPasswordDialog) that EditPasswordPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface EditPasswordView
