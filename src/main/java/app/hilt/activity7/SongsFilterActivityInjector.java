/*
 * Hilt entry point installed in the activity component; its single method injects the fields of a
 * SongsFilterActivity.
 */
package app.hilt.activity7;

import com.lorvinix.lorvinix.view.activity.songsfilter.SongsFilterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SongsFilterActivity.class)
@GeneratedEntryPoint
public interface SongsFilterActivityInjector {
  void injectSongsFilterActivity(SongsFilterActivity activity);
}
