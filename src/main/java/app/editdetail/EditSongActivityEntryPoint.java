package app.editdetail;

import app.activity.EditSongLyricsEntryPoint;
import app.detail.EditSongActivityComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the song editor and its lyrics. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface EditSongActivityEntryPoint extends EditSongActivityComponent, EditSongLyricsEntryPoint {
}
