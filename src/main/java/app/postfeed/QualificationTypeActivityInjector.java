package app.postfeed;

import com.lorvinix.lorvinix.view.activity.postfeed.QualificationTypeSelectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point that injects QualificationTypeSelectionActivity; the activity
 * component must implement it for the cast in HiltContextAvailableListener to succeed.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface QualificationTypeActivityInjector {
  void injectQualificationTypeSelectionActivity(QualificationTypeSelectionActivity qualificationTypeSelectionActivity);
}
