package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.empty.DefaultEmpty;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class FragmentStudioSongHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton moreBtn;

  @NonNull
  public final DefaultEmpty head;

  public FragmentStudioSongHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton moreBtn, @NonNull DefaultEmpty head) {
    this.rootView = rootView;
    this.moreBtn = moreBtn;
    this.head = head;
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
  public static FragmentStudioSongHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.moreBtn;
      MaterialButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.head;
      DefaultEmpty head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      return new FragmentStudioSongHeaderBinding((LinearLayout) rootView, moreBtn, head);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
