package app.ralnovex;

import main.EnhanceYourHeatDialog;
import main.UserJailBannedDialog;
import medals.MyMedalsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects MyMedalsFragment, EnhanceYourHeatDialog, UserJailBannedDialog.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentEntryPointU {
  void injectMyMedalsFragment(MyMedalsFragment myMedalsFragment);
  void injectEnhanceYourHeatDialog(EnhanceYourHeatDialog enhanceYourHeatDialog);
  void injectUserJailBannedDialog(UserJailBannedDialog userJailBannedDialog);
}
