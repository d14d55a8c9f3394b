/*
 * Entry point installed in the activity component. ArtistContextListener casts the component to
 * this type and calls inject to fill an ArtistProfileActivity's dependencies.
 */
package app.hilt.activity;

import com.lorvinix.lorvinix.view.activity.ArtistProfileActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt. */
@OriginatingElement(
    topLevelClass = ArtistProfileActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ArtistProfileEntryPoint {
  
  void inject(ArtistProfileActivity arg0);


}
