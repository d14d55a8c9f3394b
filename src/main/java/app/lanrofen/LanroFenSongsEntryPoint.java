package app.lanrofen;

import com.lorvinix.lorvinix.view.activity.playlist.lanrofen.LanroFenSongsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point that MultiActivityContextListener (index 2) casts the component
 * to, to inject LanroFenSongsActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LanroFenSongsActivity.class)
@GeneratedEntryPoint
public interface LanroFenSongsEntryPoint {
  void inject(LanroFenSongsActivity activity);
}
