/*
 * Hilt entry point in the activity component; HiltContextListener casts the activity's component
 * to it and calls injectActivity to fill CreatePlaylistActivity's injected members.
 */
package app.content;

import com.lorvinix.lorvinix.view.activity.playlist.create.CreatePlaylistActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CreatePlaylistActivity.class
)
@GeneratedEntryPoint
public interface CreatePlaylistActivityInjector {
  void injectActivity(CreatePlaylistActivity activity);
}
