/*
 * Gives the activity component an injection method for EditSongAlbumActivity.
 * @InstallIn(ActivityComponent) lets that component be cast to this interface and asked to inject
 * the activity.
 */
package app.hilt.editsongalbum;

import com.lorvinix.lorvinix.view.activity.editdetail.album.EditSongAlbumActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditSongAlbumActivity.class
)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface EditSongAlbumEntryPoint {
  void injectEditSongAlbumActivity(EditSongAlbumActivity activity);
}
