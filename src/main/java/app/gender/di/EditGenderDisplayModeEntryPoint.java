/*
 * Declares the method that Hilt's activity component implements to inject
 * EditGenderDisplayModeActivity; installing it in ActivityComponent lets
 * EditGenderDisplayModeContextListener cast the activity's component to this interface.
 */
package app.gender.di;

import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditGenderDisplayModeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injecting EditGenderDisplayModeActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EditGenderDisplayModeActivity.class
)
public interface EditGenderDisplayModeEntryPoint {
  void injectEditGenderDisplayModeActivity(EditGenderDisplayModeActivity unsafeCastedActivity);
}
