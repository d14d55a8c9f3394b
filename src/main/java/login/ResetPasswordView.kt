package login

/**
 * View of the reset password screen (ResetPasswordDialog) that ResetPasswordPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ResetPasswordView
