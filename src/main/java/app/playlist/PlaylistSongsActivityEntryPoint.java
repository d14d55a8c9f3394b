package app.playlist;

import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity;
import app.lanrofen.LanroFenSongsEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for a playlist's songs. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PlaylistSongsActivityEntryPoint extends LanroFenSongsEntryPoint {
  void injectLanroFenSongsActivity(LanroFenSongsActivity lanroFenSongsActivity);
}
