package app.account.ui;

/**
 * Injects PhoneBindingFragment (its presenter, CellphoneChangePresenter with the fragment as
 * view, and the base members); implemented by the fragment component.
 */
public interface PhoneBindingFragmentEntryPoint {
    void injectPhoneBindingFragment(PhoneBindingFragment fragment);
}
