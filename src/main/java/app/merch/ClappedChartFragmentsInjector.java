/*
 * Each method sets the @Inject fields of one chart fragment type; callers reach these methods by
 * casting the fragment component to this interface.
 */
package app.merch;

import clappedchart.ClappedChartFragment;
import clappedchart.ClappedChartPagerFragment;
import com.lorvinix.lorvinix.view.fragments.clap.NormalClappedChartFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects ClappedChartPagerFragment, NormalClappedChartFragment, ClappedChartFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface ClappedChartFragmentsInjector {
  /**
   * Only the members declared on ClappedChartPagerFragment and its supertypes are set; a subclass
   * would need a method of its own.
   */
  void injectClappedChartPagerFragment(ClappedChartPagerFragment clappedChartPagerFragment);
  void injectNormalClappedChartFragment(NormalClappedChartFragment normalClappedChartFragment);
  void injectClappedChartFragment(ClappedChartFragment clappedChartFragment);
}
