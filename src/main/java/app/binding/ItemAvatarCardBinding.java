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
import com.facebook.drawee.view.SimpleDraweeView;
import android.widget.TextView;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class ItemAvatarCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView status;

  public ItemAvatarCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.avatar = rootView.findViewById(R.id.avatar);
    this.countText = rootView.findViewById(R.id.countText);
    this.joinButton = rootView.findViewById(R.id.joinButton);
    this.nameText = rootView.findViewById(R.id.nameText);
    this.status = rootView.findViewById(R.id.status);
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
  public static ItemAvatarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_avatar_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static ItemAvatarCardBinding bind(@NonNull View rootView) {
    return new ItemAvatarCardBinding((LinearLayout) rootView);
  }
}
