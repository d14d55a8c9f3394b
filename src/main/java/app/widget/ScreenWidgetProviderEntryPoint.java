/*
 * Entry point in the application-wide component. ScreenWidgetInjectingProvider casts the broadcast
 * receiver component to it to inject a ScreenWidgetProvider.
 */
package app.widget;

import com.lorvinix.lorvinix.screenwidget.ScreenWidgetProvider;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
  topLevelClass = ScreenWidgetProvider.class
)
public interface ScreenWidgetProviderEntryPoint {
  void inject(ScreenWidgetProvider broadcastReceiver);
}
