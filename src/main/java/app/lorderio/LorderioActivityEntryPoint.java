package app.lorderio;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for releasing a song to the fan club. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LorderioActivityEntryPoint extends SongReleaseInjector {
}
