package app.broadcast;

import com.lorvinix.lorvinix.view.activity.postfeed.PollEndTimeActivity;
import com.lorvinix.lorvinix.view.activity.postfeed.QualificationTypeSelectionActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the details of a post: a poll's end time and a giveaway's qualification. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BroadcastDetailActivityEntryPoint {
  void injectPollEndTimeActivity(PollEndTimeActivity pollEndTimeActivity);
  void injectQualificationTypeSelectionActivity(QualificationTypeSelectionActivity qualificationTypeSelectionActivity);
}
