package login

/**
 * View of the sign up screen (SignUpFragment) that SignUpPresenter drives; FragmentInjectorImpl
 * hands the fragment to its presenter as this type.
 */
interface SignUpView
