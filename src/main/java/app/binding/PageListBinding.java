/*
 * Holds final references to a paged list screen under a LinearLayoutCompat root: a search bar, a
 * RecyclerView, a progress bar, empty and fault views and a bottom button. done and the four
 * song-prefixed fields are not separate views. The constructor copies them from bottomButton,
 * emptyView, recyclerView, progressBar and faultView, so code using either set of names touches
 * the same widgets.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.TopNavigationSearch;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;

public final class PageListBinding implements ViewBinding {

    @NonNull
    public final PageBottomButton bottomButton;

    @NonNull
    public final DefaultEmpty emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DefaultFault faultView;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final TopNavigationSearch searchBar;
  /** The bottom button under the name the add-songs screen reads. */
  @NonNull
  public final PageBottomButton done;

  @NonNull
  public final DefaultEmpty songEmpty;

  @NonNull
  public final RecyclerView songList;

  @NonNull
  public final ProgressBar songLoading;

  @NonNull
  public final DefaultFault songRetry;


    /**
     * Takes only the seven primary views; the alias fields have no parameters of their own.
     */
    public PageListBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull PageBottomButton bottomButton,
            @NonNull DefaultEmpty emptyView,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressBar progressBar,
            @NonNull DefaultFault faultView,
            @NonNull TopNavigationSearch searchBar) {
        this.rootLayout = rootLayout;
        this.bottomButton = bottomButton;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.faultView = faultView;
        this.searchBar = searchBar;
    // Each alias reads the constructor parameter, not another field, so showing or hiding
    // songLoading is the same call on the same object as progressBar.
    this.done = bottomButton;
    this.songEmpty = emptyView;
    this.songList = recyclerView;
    this.songLoading = progressBar;
    this.songRetry = faultView;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
