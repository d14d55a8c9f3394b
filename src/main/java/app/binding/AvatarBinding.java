package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvinix.lorvinix.view.widget.UserNickName;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.lorvinix.lorvinix.R;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Keeps only the root view, typed as View; getRoot returns it as passed in. The profile insights
 * page binds it twice: its song ranks (avatar.xml) and its merch (profile_insights_merch.xml) each
 * hold only their own views, so the other section's fields are null there.
 */
public final class AvatarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final UserNickName nickname;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final View firstButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View retryBtn;

  @NonNull
  public final ProgressBar songRankProgress;

  @NonNull
  public final RecyclerView songRankRecyclerview;

  @NonNull
  public final View songRankRetry;

  @NonNull
  public final View thirdButton;

  /** Looked up by id in the constructor, under the name its callers read. */
  @NonNull
  public final MaterialToolbar secondaryToolbar;

  public AvatarBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatar,
      @NonNull UserNickName nickName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickName;
    this.firstButton = rootView.findViewById(R.id.firstButton);
    this.progressBar = rootView.findViewById(R.id.progressBar);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
    this.retryBtn = rootView.findViewById(R.id.retryBtn);
    this.songRankProgress = rootView.findViewById(R.id.songRankProgress);
    this.songRankRecyclerview = rootView.findViewById(R.id.songRankRecyclerview);
    this.songRankRetry = rootView.findViewById(R.id.songRankRetry);
    this.thirdButton = rootView.findViewById(R.id.thirdButton);
    this.secondaryToolbar = rootView.findViewById(R.id.secondaryToolbar);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent, as the custom views that host it expect.
   */
  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  /**
   * Inflates the layout and, when attachToParent is set, adds it to parent before binding.
   */
  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id; throws NullPointerException naming the first one that is absent.
   */
  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ctor order; the first absent view breaks out to the throw below.
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickName;
      UserNickName nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      return new AvatarBinding(rootView, avatar, nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
