/*
 * Widget provider base that injects a ScreenWidgetProvider through the application-level component
 * on its first broadcast. It then lets AppWidgetProvider dispatch that broadcast to the usual
 * widget callbacks.
 */
package app.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.lorvinix.lorvinix.screenwidget.ScreenWidgetProvider;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ScreenWidgetInjectingProvider extends AppWidgetProvider {

  /**
   * Double-checked flag, volatile for visibility. It is set only after inject returns, so a failed
   * injection is tried again on the next broadcast, and the lock stops concurrent broadcasts from
   * injecting twice.
   */
  public volatile boolean injected = false;
  public final Object injectionLock = new Object();

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectionLock) {
        if (!injected) {
          ((ScreenWidgetProviderEntryPoint)
              BroadcastReceiverComponentManager.generatedComponent(context)).inject(
                  UnsafeCasts.<ScreenWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
    // Dispatch runs after injection, so the widget callbacks see injected members.
    super.onReceive(context, intent);
  }
}
