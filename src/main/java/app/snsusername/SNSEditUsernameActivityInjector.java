package app.snsusername;

import com.lorvinix.lorvinix.view.activity.snseditUsername.SNSEditUsernameActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for editing the SNS user name. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SNSEditUsernameActivityInjector {
  void injectSNSEditUsernameActivity(SNSEditUsernameActivity sNSEditUsernameActivity);
}
