package app.favorite;

import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the cover card of a favourite song. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FavoriteActivityEntryPoint {
  void injectCoverCardActivity(CoverCardActivity coverCardActivity);
}
