package account

/**
 * View of the forgot password screen (ForgotPasswordDialog) that ForgotPasswordPresenter drives;
 * FragmentInjectorImpl hands the fragment to its presenter as this type.
 */
interface ForgotPasswordView
