/*
 * Hilt activity-component entry point that injects a SplashActivity. ContextAvailableListener kind
 * 0 calls it once per HiltActivityBase instance, guarded by the injected flag.
 */
package app.ui;

import com.lorvinix.lorvinix.view.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass=SplashActivity.class)
@GeneratedEntryPoint
public abstract interface SplashActivityInjector
{
  public abstract void inject(SplashActivity paramSplashActivity);
}
