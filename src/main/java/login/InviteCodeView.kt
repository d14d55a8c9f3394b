package login

/**
 * View of the invite code screen (InviteCodeFragment) that InviteCodePresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface InviteCodeView
