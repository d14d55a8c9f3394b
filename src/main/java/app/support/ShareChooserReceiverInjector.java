/*
 * Hilt entry point in the singleton component, so it can be reached from a plain Context. Its one
 * method injects a ShareChooserReceiver's fields, as HiltBroadcastReceiver does on the first
 * broadcast.
 */
package app.support;

import com.lorvinix.lorvinix.utils.ShareChooserReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ShareChooserReceiver.class)
@InstallIn(value = {SingletonComponent.class})
@GeneratedEntryPoint
public interface ShareChooserReceiverInjector {

  void injectShareChooserReceiver(ShareChooserReceiver broadcastReceiver);
}
