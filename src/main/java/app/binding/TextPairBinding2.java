/*
 * Binds the text_pair layout, a LinearLayout holding a title and a subtitle TextView. There is no
 * bind method: inflate itself looks up the two ids, throws a NullPointerException naming the first
 * missing one, and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvinix.lorvinix.R;

public final class TextPairBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;
  /** The subtitle view, under the name that ListHeadDescription reads. */
  @NonNull
  public final TextView leftText;

  /** The title view, under the name that ListHeadDescription reads. */
  @NonNull
  public final TextView rightText;


  /**
   * The root comes last here, unlike the other bindings; because titleText and subtitleText share
   * a type, passing them in the wrong slots still compiles.
   */
  public TextPairBinding2(@NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftText = subtitleText;
    this.rightText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with an optional attach by hand, so root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(root, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Casts to LinearLayout, so text_pair must have a LinearLayout as its top element.
      return new TextPairBinding2(titleText, subtitleText, (LinearLayout) root);
    }
    // Reports whatever id holds; for example, when only the title was found the message ends in
    // id/subtitle_text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
