package app.invite;

import com.lorvinix.lorvinix.view.activity.postfeed.MessageToWinnerActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the message to a giveaway winner. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface InviteActivityEntryPoint {
  void injectMessageToWinnerActivity(MessageToWinnerActivity messageToWinnerActivity);
}
