/*
 * Hilt entry point in the fragment component through which the generated component injects a
 * WeeklyChartFragment.
 */
package app.charts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WeeklyChartFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WeeklyChartFragmentInjector {
  void inject(WeeklyChartFragment fragment);
}
