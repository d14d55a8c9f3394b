/*
 * Declares the entry point that the service component uses to inject the fields of a
 * PlaybackService instance.
 */
package app.player;

import com.lorvinix.lorvinix.player.PlaybackService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaybackService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface PlaybackServiceInjector {
  void inject(PlaybackService service);
}
