package app.playlist;

import app.hilt.injection.EditPlaylistActivityInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for editing a playlist. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PlaylistEditActivityEntryPoint extends EditPlaylistActivityInjector {
}
