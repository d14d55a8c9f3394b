package app.likesong;

import com.lorvinix.lorvinix.utils.receiver.LikeSongBroadcastReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in SingletonComponent: the like-song receiver takes its component from the
 * application context, and AppComponentImpl fills its fields.
 */
@OriginatingElement(topLevelClass = LikeSongBroadcastReceiver.class)
@InstallIn(value = {SingletonComponent.class})
@GeneratedEntryPoint
public interface LikeSongReceiverEntryPoint {

  void injectLikeSongReceiver(LikeSongBroadcastReceiver receiver);
}
