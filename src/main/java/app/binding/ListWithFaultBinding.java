/*
 * Binds a screen on a constraint layout holding a list with a fault view, an add button, a refresh
 * layout and a toolbar, plus a nested loading-state binding and a set of comment views. inflate
 * inflates the list_with_fault layout without attaching, adds it to parent when asked, then calls
 * bind. bind checks eleven ids in turn and binds the loadingState include as soon as its container
 * is found. It throws naming the first missing id; otherwise it casts the root and passes every
 * view to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvinix.lorvinix.view.widget.SVSwipeRefreshLayout;
import com.lorvinix.lorvinix.view.widget.empty.DefaultFault;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;

public final class ListWithFaultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DefaultFault faultView;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final SVSwipeRefreshLayout refreshLayout;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Nested binding for the included loading-state layout; it is built by EmptyStateBinding3.bind
     * on the found container, not by this class.
     */
    @NonNull
    public final EmptyStateBinding3 loadingState;
    @NonNull
    public final ProgressBar progressBar;
  /**
   * The comment views are required like the rest: bind checks all four, so a layout without them
   * fails even when the list views are present.
   */
  @NonNull
  public final RecyclerView commentRecyclerview;

  @NonNull
  public final DefaultFault commentRetry;

  @NonNull
  public final MaterialButton commentSendButton;

  @NonNull
  public final MaterialToolbar fragmentCommentAppbar;


    /**
     * Argument order matches the lookup order in bind, with the root first and the loading-state
     * binding in place of its container view.
     */
    public ListWithFaultBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull RecyclerView recyclerView,
                                @NonNull DefaultFault faultView,
                                @NonNull FloatingActionButton addButton,
                                @NonNull SVSwipeRefreshLayout refreshLayout,
                                @NonNull MaterialToolbar toolbar,
                                @NonNull EmptyStateBinding3 loadingState,
                                @NonNull ProgressBar progressBar,
      @NonNull RecyclerView commentRecyclerview,
      @NonNull DefaultFault commentRetry,
      @NonNull MaterialButton commentSendButton,
      @NonNull MaterialToolbar fragmentCommentAppbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.faultView = faultView;
        this.addButton = addButton;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.loadingState = loadingState;
        this.progressBar = progressBar;
    this.commentRecyclerview = commentRecyclerview;
    this.commentRetry = commentRetry;
    this.commentSendButton = commentSendButton;
    this.fragmentCommentAppbar = fragmentCommentAppbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static ListWithFaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view here, so it is added to parent at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.list_with_fault, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ListWithFaultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.faultView;
      DefaultFault faultView = ViewBindings.findChildViewById(rootView, id);
      if (faultView == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SVSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loadingState;
      // Kept as a plain View because it is the root of an included layout whose own binding reads
      // its children.
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // Runs before progressBar and the comment views are checked, so any failure inside
      // EmptyStateBinding3.bind surfaces here first.
      EmptyStateBinding3 binding_loadingState = EmptyStateBinding3.bind(loadingState);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.commentRecyclerview;
      RecyclerView commentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerview == null) {
        break missingId;
      }

      id = R.id.commentRetry;
      DefaultFault commentRetry = ViewBindings.findChildViewById(rootView, id);
      if (commentRetry == null) {
        break missingId;
      }

      id = R.id.commentSendButton;
      MaterialButton commentSendButton = ViewBindings.findChildViewById(rootView, id);
      if (commentSendButton == null) {
        break missingId;
      }

      id = R.id.fragmentCommentAppbar;
      MaterialToolbar fragmentCommentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCommentAppbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ListWithFaultBinding((ConstraintLayout) rootView, recyclerView, faultView,
          addButton, refreshLayout, toolbar, binding_loadingState, progressBar, commentRecyclerview,
          commentRetry, commentSendButton, fragmentCommentAppbar);
    }
    // Reached only through a break, with id holding the failing lookup: if toolbar is absent after
    // the first four succeed, the message names toolbar and the include is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
