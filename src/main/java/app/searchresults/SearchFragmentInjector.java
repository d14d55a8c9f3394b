/*
 * Declares the members-injection methods that the fragment component must carry for four search
 * and result screens. Dagger fills only the injected members of the parameter's declared type, so
 * each screen needs a method that names its own class.
 */
package app.searchresults;

import search.SearchNewFragment;
import searchitems.SearchItemsFragment;
import searchplaylist.SearchResultPlaylistFragment;
import searchuser.SearchResultUserFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point: FragmentSubcomponent implements it, so the fragment
 * component injects SearchItemsFragment, SearchNewFragment, SearchResultPlaylistFragment, SearchResultUserFragment.
 */
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchFragmentInjector {
  /**
   * The methods differ by name as well as by parameter type, so adding a screen means adding one
   * more named method of the same shape.
   */
  void injectSearchItemsFragment(SearchItemsFragment searchItemsFragment);
  void injectSearchNewFragment(SearchNewFragment searchNewFragment);
  void injectSearchResultPlaylistFragment(SearchResultPlaylistFragment searchResultPlaylistFragment);
  void injectSearchResultUserFragment(SearchResultUserFragment searchResultUserFragment);
}
