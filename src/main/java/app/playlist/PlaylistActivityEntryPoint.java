package app.playlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the playlist screens. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PlaylistActivityEntryPoint extends PlaylistCreateActivityEntryPoint, PlaylistEditActivityEntryPoint, PlaylistSongsActivityEntryPoint {
}
