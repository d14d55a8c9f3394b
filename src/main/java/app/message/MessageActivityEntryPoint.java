package app.message;

import com.lorvinix.lorvinix.view.activity.mailbinding.MailBindingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for binding a mail address. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MessageActivityEntryPoint {
  void injectMailBindingActivity(MailBindingActivity mailBindingActivity);
}
