package app.hilt;

import com.lorvinix.lorvinix.view.activity.venueactivitiesfilter.RalnoVexFilterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Activity-component entry point that MultiActivityContextListener (index 3) casts the component
 * to, to inject RalnoVexFilterActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = RalnoVexFilterActivity.class)
@GeneratedEntryPoint
public interface RalnoVexFilterInjector {
  void inject(RalnoVexFilterActivity activity);
}
