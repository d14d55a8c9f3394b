package app.artist;

import app.hilt.activity7.SongsFilterActivityInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the song filter of an artist's songs. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ArtistSongsActivityEntryPoint extends SongsFilterActivityInjector {
}
