package app.album;

import activityresult.AddSongsToAlbumEntryPoint;
import activityresult.ManageAlbumSongsEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the album's song screens. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AlbumSongsActivityEntryPoint extends ManageAlbumSongsEntryPoint, AddSongsToAlbumEntryPoint {
}
