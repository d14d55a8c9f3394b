/*
 * Binds a search bar rooted in a LinearLayout: an icon, an edit field, a clear view and a second
 * edit text. bind looks up the four children by id in constructor order and throws
 * NullPointerException naming the first that is absent. Otherwise it casts the root to
 * LinearLayout and builds the binding, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

public final class SearchInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatEditText searchInput;
  /**
   * Typed as a plain View, so any kind of view with this id is accepted; callers that need more
   * than View methods must cast.
   */
  @NonNull
  public final View topNavigationSearchClear;

  /**
   * Looked up under a different id from searchInput, so it is a separate edit field from that one.
   */
  @NonNull
  public final EditText topNavigationSearchInput;


    public SearchInputBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatEditText searchInput,
      @NonNull View topNavigationSearchClear,
      @NonNull EditText topNavigationSearchInput) {
        this.rootView = rootView;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
    this.topNavigationSearchClear = topNavigationSearchClear;
    this.topNavigationSearchInput = topNavigationSearchInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.topNavigationSearchClear;
      View topNavigationSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationSearchClear == null) {
        break missingId;
      }

      id = R.id.topNavigationSearchInput;
      EditText topNavigationSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationSearchInput == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a LinearLayout; any other type throws
      // ClassCastException here even when all four children exist.
      return new SearchInputBinding((LinearLayout) rootView, searchIcon, searchInput,
          topNavigationSearchClear, topNavigationSearchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
