/*
 * Declares one members-injection method for each of thirteen chart screens and installs them in
 * the fragment component. Hilt generates the method bodies in that component. A fragment's
 * generated base class casts its component to this interface and calls the method for its own
 * type, as HostFragment.injectOnce does with its own entry point. Each call fills the fragment's
 * @Inject fields in place from bindings visible in the fragment component, so these screens can
 * use fragment-scoped objects.
 */
package app.overview;

import chart.ChartFragment;
import charttag.FestivalChartFragment;
import cityhotchart.CityHotChartListFragment;
import clapchart.NormalChartListFragment;
import clapchart.NormalContributedChartFragment;
import clapchart.PlayableItemChartFragment;
import donation.HotChartListFragment;
import followingchart.FollowingChartListFragment;
import genrechart.GenreChartFragment;
import login.ChartLikeFragment;
import main.ContributedChartListFragment;
import medals.WaitingContributedChartListFragment;
import show.DiscoverChartFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects FollowingChartListFragment, NormalChartListFragment, CityHotChartListFragment, NormalContributedChartFragment, ChartLikeFragment, GenreChartFragment, WaitingContributedChartListFragment, DiscoverChartFragment, ContributedChartListFragment, HotChartListFragment, FestivalChartFragment, PlayableItemChartFragment, ChartFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FragmentInjector {
  /**
   * Each method returns nothing because it changes the given instance in place rather than
   * building a new one.
   */
  void injectFollowingChartListFragment(FollowingChartListFragment followingChartListFragment);
  void injectNormalChartListFragment(NormalChartListFragment normalChartListFragment);
  void injectCityHotChartListFragment(CityHotChartListFragment cityHotChartListFragment);
  void injectNormalContributedChartFragment(NormalContributedChartFragment normalContributedChartFragment);
  void injectChartLikeFragment(ChartLikeFragment chartLikeFragment);
  void injectGenreChartFragment(GenreChartFragment genreChartFragment);
  void injectWaitingContributedChartListFragment(WaitingContributedChartListFragment waitingContributedChartListFragment);
  void injectDiscoverChartFragment(DiscoverChartFragment discoverChartFragment);
  void injectContributedChartListFragment(ContributedChartListFragment contributedChartListFragment);
  void injectHotChartListFragment(HotChartListFragment hotChartListFragment);
  void injectFestivalChartFragment(FestivalChartFragment festivalChartFragment);
  void injectPlayableItemChartFragment(PlayableItemChartFragment playableItemChartFragment);
  /**
   * A chart screen that is missing from this list has no method here to inject it through this
   * interface.
   */
  void injectChartFragment(ChartFragment chartFragment);
}
