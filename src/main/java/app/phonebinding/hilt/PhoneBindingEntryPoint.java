package app.phonebinding.hilt;

import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point that injects PhoneBindingActivity; the activity component must
 * implement it for the cast in ActivityContextListener to succeed.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PhoneBindingEntryPoint {
  void injectPhoneBindingActivity(PhoneBindingActivity phoneBindingActivity);
}
