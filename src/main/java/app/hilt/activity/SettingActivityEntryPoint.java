/*
 * Entry point installed in the activity component. SettingContextListener casts the component to
 * it and calls inject to fill a SettingActivity's dependencies.
 */
package app.hilt.activity;

import com.lorvinix.lorvinix.view.activity.SettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt. */
@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SettingActivityEntryPoint {
  
  void inject(SettingActivity arg0);


}
