/*
 * Binds a LinearLayout that holds a list heading and an expandable text view. bind finds the text
 * view first and the heading second, then builds the binding, or throws naming whichever id was
 * missing first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;

public final class ReadMoreListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListHead listHead;

  @NonNull
  public final ReadMoreTextView readMoreText;

  public ReadMoreListBinding(@NonNull LinearLayout rootView,
      @NonNull ReadMoreTextView readMoreText, @NonNull ListHead listHead) {
    this.rootView = rootView;
    this.listHead = listHead;
    this.readMoreText = readMoreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadMoreListBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only the text view's id is reported, because it is looked up
    // first.
    missingId: {
      id = R.id.read_more_text;
      ReadMoreTextView readMoreText = ViewBindings.findChildViewById(rootView, id);
      if (readMoreText == null) {
        break missingId;
      }

      id = R.id.list_head;
      ListHead listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
        break missingId;
      }

      // The constructor wants the text view before the heading, the opposite of the field order.
      return new ReadMoreListBinding((LinearLayout) rootView, readMoreText, listHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
