package app.onboarding;

import com.lorvinix.lorvinix.view.activity.phonebinding.PhoneBindingActivity;
import app.login2.LoginEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for sign-in and phone binding. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface OnboardingActivityEntryPoint extends LoginEntryPoint {
  void injectPhoneBindingActivity(PhoneBindingActivity phoneBindingActivity);
}
