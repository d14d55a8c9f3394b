/*
 * Hilt entry point installed in the activity component; the generated component implements
 * injectActivity to fill the injected members of an EditSongFeaturingArtistsActivity instance.
 */
package app.ui2;

import com.lorvinix.lorvinix.view.activity.editdetail.featuring.EditSongFeaturingArtistsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EditSongFeaturingArtistsActivity.class
)
public interface EditSongFeaturingArtistsInjector {
  void injectActivity(EditSongFeaturingArtistsActivity editSongFeaturingArtistsActivity);
}
