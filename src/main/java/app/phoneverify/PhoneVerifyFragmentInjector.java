/*
 * Installs members-injection methods in the fragment component for the sign-up, login and
 * invite-code fragments and for the password dialogs. Each call fills the instance's @Inject
 * members in place.
 */
package app.phoneverify;

import account.ForgotPasswordDialog;
import login.EditPasswordDialog;
import login.InviteCodeFragment;
import login.LoginFragment;
import login.ResetPasswordDialog;
import login.SignUpFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects SignUpFragment, EditPasswordDialog, ResetPasswordDialog, ForgotPasswordDialog, LoginFragment, InviteCodeFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PhoneVerifyFragmentInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
  /**
   * Dialogs are listed next to the pages, so a dialog fragment gets its fields from the fragment
   * component like any page.
   */
  void injectEditPasswordDialog(EditPasswordDialog editPasswordDialog);
  void injectResetPasswordDialog(ResetPasswordDialog resetPasswordDialog);
  void injectForgotPasswordDialog(ForgotPasswordDialog forgotPasswordDialog);
  void injectLoginFragment(LoginFragment loginFragment);
  void injectInviteCodeFragment(InviteCodeFragment inviteCodeFragment);
}
