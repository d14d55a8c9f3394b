package app.callbacks;

/**
 * Entry point group of the fragment component for the account settings screens: the fragment
 * component implements it, so each screen's Hilt base can cast the component to its injector.
 */
public interface DeleteAccountConfirmFragmentEntryPoints extends DeleteAccountConfirmFragment_GeneratedInjector {
}
