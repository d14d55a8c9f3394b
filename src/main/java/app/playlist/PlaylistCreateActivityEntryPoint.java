package app.playlist;

import app.content.CreatePlaylistActivityInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for creating a playlist. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PlaylistCreateActivityEntryPoint extends CreatePlaylistActivityInjector {
}
