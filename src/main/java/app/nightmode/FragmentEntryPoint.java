/*
 * Member-injection methods for four fragment types. Each call sets the @Inject fields of the one
 * fragment passed in, reached by casting the fragment component to this interface.
 */
package app.nightmode;

import account.ItemSettingDialogFragment;
import app.ui.listeners.SettingFragment;
import hybrid.WithdrawalSettingsFormFragment;
import unread.AboutMembershipDialogFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects SettingFragment, WithdrawalSettingsFormFragment, AboutMembershipDialogFragment, ItemSettingDialogFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentEntryPoint {
  /**
   * A subclass of SettingFragment passed here gets only the members declared by SettingFragment
   * and its supertypes.
   */
  void injectSettingFragment(SettingFragment settingFragment);
  void injectWithdrawalSettingsFormFragment(WithdrawalSettingsFormFragment withdrawalSettingsFormFragment);
  void injectAboutMembershipDialogFragment(AboutMembershipDialogFragment aboutMembershipDialogFragment);
  void injectItemSettingDialogFragment(ItemSettingDialogFragment itemSettingDialogFragment);
}
