package app.profile;

import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity;
import app.hilt.activity.SettingActivityEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the profile settings. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ProfileSettingsActivityEntryPoint extends SettingActivityEntryPoint {
  void injectSNSEditUsernameActivity(SNSEditUsernameActivity sNSEditUsernameActivity);
}
