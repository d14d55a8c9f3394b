/*
 * Abstract receiver base that injects a ShareChooserReceiver from the application-level component
 * the first time a broadcast arrives. Subclasses must call super.onReceive before they use
 * injected fields.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.lorvinix.lorvinix.utils.ShareChooserReceiver;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class HiltBroadcastReceiver extends BroadcastReceiver {

  public volatile boolean injected = false;
  public final Object lock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // The check is double-checked on the volatile flag, which is set only after injection returns,
    // so a failed injection is tried again on the next broadcast.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((ShareChooserReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectShareChooserReceiver((ShareChooserReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
