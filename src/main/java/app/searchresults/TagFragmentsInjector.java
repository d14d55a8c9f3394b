package app.searchresults;

import charttag.ChartTagListFragment;
import search.TopTagFragment;
import tagselection.TagSelectionDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects ChartTagListFragment, TopTagFragment, TagSelectionDialog.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TagFragmentsInjector {
  void injectChartTagListFragment(ChartTagListFragment chartTagListFragment);
  void injectTopTagFragment(TopTagFragment topTagFragment);
  void injectTagSelectionDialog(TagSelectionDialog tagSelectionDialog);
}
