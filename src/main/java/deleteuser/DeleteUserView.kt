package deleteuser

/**
 * View of the delete user screen (DeleteUserDialog) that DeleteUserPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface DeleteUserView
