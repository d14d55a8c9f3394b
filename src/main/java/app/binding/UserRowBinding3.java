/*
 * Holds a user row under a LinearLayout root: an avatar, a name and follower counts. The
 * constructor stores its five arguments, then looks up count and subtitle itself with findViewById
 * on the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.R;

public final class UserRowBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView followerCount;

  @NonNull
  public final TextView followerXxCount;

  @NonNull
  public final TextView name;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView subtitle;

  public UserRowBinding3(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull TextView followerCount, @NonNull TextView followerXxCount,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.followerCount = followerCount;
    this.followerXxCount = followerXxCount;
    this.name = name;
    // findViewById returns null when no view in rootView has the id, so count and subtitle hold
    // null for a root without them, and no exception names the missing id.
    this.count = rootView.findViewById(R.id.count);
    this.subtitle = rootView.findViewById(R.id.subtitle);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
