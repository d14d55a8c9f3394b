package app.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point group of the activity component that ActivitySubcomponent implements. The screens it
 * was generated for belong to another version of the app, so it adds no inject method of its own.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BaseActivityEntryPoint {
}
