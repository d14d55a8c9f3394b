/*
 * Hilt entry point installed in the activity component; ActivityContextListener casts an
 * AddSongsToAlbumBaseActivity's component to this type to inject it as an
 * AddSongsToAlbumFromSingleActivity.
 */
package activityresult;

import com.lorvinix.lorvinix.view.activity.album.AddSongsToAlbumFromSingleActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddSongsToAlbumFromSingleActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddSongsToAlbumEntryPoint {
  void inject(AddSongsToAlbumFromSingleActivity hiltBaseActivity);
}
