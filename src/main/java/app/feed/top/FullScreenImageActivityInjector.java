/*
 * Hilt entry point in the activity component. FullScreenImageContextListener casts the activity's
 * component to this type to inject the FullScreenImageActivity.
 */
package app.feed.top;

import com.lorvinix.lorvinix.view.fragments.feed.FullScreenImageActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenImageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullScreenImageActivityInjector {
  void injectFullScreenImageActivity(FullScreenImageActivity arg0);
}
