package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.button.PageBottomButton;

/**
 * Holds the views of its layout that callers use, one final field each; getRoot returns the root
 * view.
 */
public final class ClapSongContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final PageBottomButton bottomButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ProgressBar pageProgress;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ToolbarContainerBinding toolbarInclude;

  public ClapSongContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull SimpleDraweeView coverImage,
      @NonNull PageBottomButton bottomButton, @NonNull MaterialButton primaryButton,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingIndicator,
      @NonNull MaterialButton secondaryButton, @NonNull ProgressBar pageProgress,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewStub emptyStub,
      @NonNull ToolbarContainerBinding toolbarInclude) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.coverImage = coverImage;
    this.bottomButton = bottomButton;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
    this.secondaryButton = secondaryButton;
    this.pageProgress = pageProgress;
    this.titleText = titleText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.emptyStub = emptyStub;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
