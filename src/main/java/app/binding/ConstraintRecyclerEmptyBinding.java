/*
 * Binds a ConstraintLayout screen with a RecyclerView, a progress bar and DefaultEmpty and
 * DefaultFault widgets, and exposes three of them under second names. bind resolves the root,
 * recycler, empty and fault views by id in that order and fetches the progress bar separately,
 * then the constructor copies emptyView, faultView and progressBar into the alias fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class ConstraintRecyclerEmptyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DefaultEmpty emptyView;

    @NonNull
    public final DefaultFault faultView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /** The same views as above, under the names the studio music screen reads. */
    @NonNull
    public final View musicAlbumsEmpty;

    @NonNull
    public final DefaultFault musicAlbumsRetry;

    @NonNull
    public final ProgressBar studioMusicAlbumsLoading;

    /**
     * Aliases are assigned from the parameters rather than looked up, so musicAlbumsEmpty and
     * emptyView refer to one object and a change made through either shows in both.
     */
    public ConstraintRecyclerEmptyBinding(@NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView, @NonNull DefaultEmpty emptyView,
            @NonNull DefaultFault faultView) {
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.faultView = faultView;
        // musicAlbumsEmpty is declared as a plain View, so code reading it sees only View methods
        // unless it casts back to DefaultEmpty.
        this.musicAlbumsEmpty = emptyView;
        this.musicAlbumsRetry = faultView;
        this.studioMusicAlbumsLoading = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ConstraintRecyclerEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.rootLayout;
      // findChildViewById skips the view it starts from, so when rootView itself carries the
      // rootLayout id it is taken directly; otherwise a child with that id is searched for.
      ConstraintLayout rootLayout = rootView.getId() == id ? (ConstraintLayout) rootView : ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      DefaultEmpty emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.faultView;
      DefaultFault faultView = ViewBindings.findChildViewById(rootView, id);
      if (faultView == null) {
        break missingId;
      }

      // The progress bar lookup sits outside the id checks, so it never sets id and cannot produce
      // the missing-id message.
      return new ConstraintRecyclerEmptyBinding((ProgressBar) rootView.findViewById(R.id.progressBar), rootLayout, recyclerView,
          emptyView, faultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
