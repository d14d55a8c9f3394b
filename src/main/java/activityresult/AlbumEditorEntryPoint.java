/*
 * Hilt entry point installed in the activity component; EditorContextListener casts the component
 * to this type to inject an AlbumEditorActivity.
 */
package activityresult;

import com.lorvinix.lorvinix.view.activity.album.AlbumEditorActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlbumEditorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AlbumEditorEntryPoint {
  void inject(AlbumEditorActivity hiltBaseActivity);
}
