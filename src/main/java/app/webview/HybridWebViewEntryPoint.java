package app.webview;

import com.lorvinix.lorvinix.view.activity.webview.hybridwebview.HybridWebViewActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point that MultiActivityContextListener (any index past 3) casts the
 * component to, to inject HybridWebViewActivity. inject hands on to the component's
 * injectHybridWebViewActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HybridWebViewActivity.class)
@GeneratedEntryPoint
public interface HybridWebViewEntryPoint {
  void injectHybridWebViewActivity(HybridWebViewActivity hybridWebViewActivity);

  default void inject(HybridWebViewActivity activity) {
    injectHybridWebViewActivity(activity);
  }
}
