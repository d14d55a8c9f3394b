/*
 * Hilt entry point in the activity component; its single method fills the injected members of the
 * ClapSongActivity passed in and is called through that component.
 */
package app.hilt.activity2;

import com.lorvinix.lorvinix.view.activity.clap.purchase.ClapSongActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ClapSongActivity.class
)
@GeneratedEntryPoint
public interface ClapSongActivityInjector {
  void injectClapSongActivity(ClapSongActivity clapSongActivity);
}
