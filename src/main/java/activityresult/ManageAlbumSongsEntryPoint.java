/*
 * Hilt entry point in the activity component; MultiActivityContextListener casts a
 * ManageAlbumSongsBaseActivity's component to this type and injects it as a
 * ManageAlbumSongsActivity.
 */
package activityresult;

import com.lorvinix.lorvinix.view.activity.album.ManageAlbumSongsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageAlbumSongsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageAlbumSongsEntryPoint {
  void inject(ManageAlbumSongsActivity hiltBaseActivity);
}
