package app.image;

import app.feed.top.FullScreenImageActivityInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the full-screen image. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ImageActivityEntryPoint extends FullScreenImageActivityInjector {
}
