package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListHead;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;

/**
 * rootView and special are both ListHead; getRoot() returns the outer one as a plain View.
 */
public final class TwoListHeadBinding implements ViewBinding {

    @NonNull
    public final ListHead rootView;

    @NonNull
    public final ListHead special;

    /** The second head, as the clap collection's date header reads it. */
    @NonNull
    public final ListHead secondHead;

    public TwoListHeadBinding(@NonNull ListHead rootView, @NonNull ListHead special) {
        this.rootView = rootView;
        this.special = special;
        this.secondHead = special;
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
  public static TwoListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.two_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static TwoListHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.special;
      ListHead special = ViewBindings.findChildViewById(rootView, id);
      if (special == null) {
        break missingId;
      }

      return new TwoListHeadBinding((ListHead) rootView, special);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
