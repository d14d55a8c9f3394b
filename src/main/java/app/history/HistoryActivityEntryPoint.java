package app.history;

import app.clap.ui.EditThankLetterInjector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the thank-you letter of the clap history. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface HistoryActivityEntryPoint extends EditThankLetterInjector {
}
