package app.song;

import com.lorvinix.lorvinix.view.activity.share.cover_card.CoverCardActivity;
import app.activity.hilt.LyricsCardActivityEntryPoint;
import app.activity.hilt.RepostActivityEntryPoint;
import app.activity.hilt.ShareActivityEntryPoint;
import app.lorderio.SongReleaseInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for a song's release, share, repost and cards. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SongActivityEntryPoint extends SongReleaseInjector, ShareActivityEntryPoint, LyricsCardActivityEntryPoint, RepostActivityEntryPoint {
  void injectCoverCardActivity(CoverCardActivity coverCardActivity);
}
