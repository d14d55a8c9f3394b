/*
 * Declares seven Dagger members-injection methods for the editing fragments and dialogs, and the
 * fragment component implements each one. A call sets the @Inject members of the instance it is
 * handed and creates no fragment. The method name does not matter to Dagger, only the single
 * parameter's type.
 */
package app.fragmentinjection;

import account.AccountEditFragment;
import account.AccountIntroductionFragment;
import account.SectionEditFragment;
import account.SubAccountEditFragment;
import importsong.ImportExistingSongDialog;
import main.AccountSongEditDialog;
import subedit.SubEditFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects ImportExistingSongDialog, SubAccountEditFragment, AccountIntroductionFragment, SubEditFragment, SectionEditFragment, AccountEditFragment, AccountSongEditDialog.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  void injectImportExistingSongDialog(ImportExistingSongDialog importExistingSongDialog);
  void injectSubAccountEditFragment(SubAccountEditFragment subAccountEditFragment);
  void injectAccountIntroductionFragment(AccountIntroductionFragment accountIntroductionFragment);
  void injectSubEditFragment(SubEditFragment subEditFragment);
  void injectSectionEditFragment(SectionEditFragment sectionEditFragment);
  void injectAccountEditFragment(AccountEditFragment accountEditFragment);
  /**
   * A second call on the same dialog sets its fields again, with fresh objects for unscoped
   * bindings.
   */
  void injectAccountSongEditDialog(AccountSongEditDialog accountSongEditDialog);
}
