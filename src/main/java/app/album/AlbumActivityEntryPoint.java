package app.album;

import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity;
import activityresult.AlbumEditorEntryPoint;
import app.hilt.editsongalbum.EditSongAlbumEntryPoint;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point for the album editor and the song-album picker. ActivitySubcomponent implements it, so the
 * activity component injects these activities.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AlbumActivityEntryPoint extends AlbumEditorEntryPoint, EditSongAlbumEntryPoint {
  void inject(EditSongAlbumActivity editSongAlbumActivity);
}
