package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

/**
 * Binds a list screen: a toolbar above a pull-to-refresh list with its empty, retry and progress
 * states.
 */
public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListScreenToolbarBinding toolbarLayout;

  @NonNull
  public final ListScreenListBinding listLayout;

  /** The same view under the name its callers read. */
  @NonNull
  public final ListScreenToolbarBinding toolbarWrapper;

  /** The same view under the name its callers read. */
  @NonNull
  public final ListScreenToolbarBinding layoutToolbar;

  /** The same view under the name its callers read. */
  @NonNull
  public final ListScreenToolbarBinding appBarLayout;

  /** The same view under the name its callers read. */
  @NonNull
  public final ListScreenListBinding listContainer;

  /** The same view under the name its callers read. */
  @NonNull
  public final ListScreenListBinding recyclerLayout;

  /** The same view under the name its callers read. */
  @NonNull
  public final ListScreenListBinding recyclerviewLayout;

  /** The toolbar under the name AnnouncementsFragment reads. */
  @NonNull
  public final ListScreenToolbarBinding appBar;

  @NonNull
  public final ListScreenListBinding recyclerView;

  @NonNull
  public final ListScreenListBinding refreshListBinding;

  /** The list section under the names the search result pages read (b: list, c: progress). */
  @NonNull
  public final ListScreenListBinding b;

  @NonNull
  public final ListScreenListBinding c;

  /** The toolbar and list sections under the names AssociateListFragment reads. */
  @NonNull
  public final ListScreenToolbarBinding header;

  @NonNull
  public final ListScreenListBinding content;

  /** The toolbar under the name FeatureSongFragment reads. */
  @NonNull
  public final ToolbarBinding2 actionBar;

  public ListScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ListScreenToolbarBinding toolbarLayout, @NonNull ListScreenListBinding listLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.listLayout = listLayout;
    this.toolbarWrapper = this.toolbarLayout;
    this.layoutToolbar = this.toolbarLayout;
    this.appBarLayout = this.toolbarLayout;
    this.listContainer = this.listLayout;
    this.recyclerLayout = this.listLayout;
    this.recyclerviewLayout = this.listLayout;
    this.appBar = this.toolbarLayout;
    this.recyclerView = this.listLayout;
    this.refreshListBinding = this.listLayout;
    this.b = this.listLayout;
    this.c = this.listLayout;
    this.header = this.toolbarLayout;
    this.content = this.listLayout;
    this.actionBar = this.toolbarLayout.toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ListScreenToolbarBinding binding_toolbarLayout = ListScreenToolbarBinding.bind(toolbarLayout);

      id = R.id.listLayout;
      View listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }
      ListScreenListBinding binding_listLayout = ListScreenListBinding.bind(listLayout);

      return new ListScreenBinding((LinearLayout) rootView, binding_toolbarLayout,
          binding_listLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
