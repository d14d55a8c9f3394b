/*
 * Activity-component entry point used by HiltContextAvailableListener's kind 0 branch, which
 * injects HiltEditPlayableItemActivity by passing it as an EditPlaylistActivity.
 */
package app.hilt.injection;

import com.lorvinix.lorvinix.view.activity.editdetail.playlist.EditPlaylistActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditPlaylistActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditPlaylistActivityInjector {
  void injectEditPlaylistActivity(EditPlaylistActivity editPlaylistActivity);
}
