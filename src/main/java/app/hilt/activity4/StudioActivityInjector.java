/*
 * Hilt entry point on the activity component; the kind 3 branch of HiltContextAvailableListener
 * casts HiltBaseActivity's generated component to it to inject StudioActivity.
 */
package app.hilt.activity4;

import com.lorvinix.lorvinix.studio.StudioActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StudioActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StudioActivityInjector {
  void injectStudioActivity(StudioActivity studioActivity);
}
