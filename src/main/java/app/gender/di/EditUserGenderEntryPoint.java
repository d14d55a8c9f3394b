/*
 * Declares the injection method that Hilt's activity component implements for
 * EditUserGenderActivity; EditUserGenderContextListener casts the activity's component to this
 * interface to call it.
 */
package app.gender.di;

import com.lorvinix.lorvinix.view.activity.editdetail.gender.EditUserGenderActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injecting EditUserGenderActivity.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EditUserGenderActivity.class
)
public interface EditUserGenderEntryPoint {
  void injectEditUserGenderActivity(EditUserGenderActivity unsafeCastedActivity);
}
