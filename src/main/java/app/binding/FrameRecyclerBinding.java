package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * A RecyclerView under a FrameLayout root. Both references are final.
 */
public final class FrameRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView itemList;
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

    /** The same views under the names that other callers read. */
    @NonNull
    public final FrameLayout rootFrame;


    public FrameRecyclerBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView itemList,
      @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.itemList = itemList;
    this.container = container;
    this.recyclerView = recyclerView;
        this.rootFrame = this.rootView;
    }

    /**
     * For a layout that holds only the list: container is then absent (null) and recyclerView is
     * the list itself.
     */
    public FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView itemList) {
        this(rootView, itemList, null, itemList);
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
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frame_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FrameRecyclerBinding((FrameLayout) rootView, itemList, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
