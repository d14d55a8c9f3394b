/*
 * Entry point in the activity component whose method injects the fields of a SongReleaseActivity;
 * SongReleaseContextListener calls it through the activity's component.
 */
package app.lorderio;

import com.lorvinix.lorvinix.view.fragments.detail.song.SongReleaseActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SongReleaseActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SongReleaseInjector {
  void injectSongReleaseActivity(SongReleaseActivity songReleaseActivity);
}
