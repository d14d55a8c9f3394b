/*
 * Groups the typed views of an artist detail screen: a loading indicator, a list of albums, a
 * subscribe button with its count text, a header frame, an expandable intro and two list headings.
 * It performs no inflation or lookup; it only keeps the references passed to its constructor and
 * exposes the ConstraintLayout root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListHead;
import com.lorvinix.lorvinix.view.widget.ReadMoreTextView;

public final class ArtistDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView mainHottestAlbums;

  @NonNull
  public final MaterialButton mainSubscribe;

  @NonNull
  public final TextView mainSubscriptionCount;

  @NonNull
  public final FrameLayout mainUserHead;

  @NonNull
  public final ReadMoreTextView mainUserIntro;

  @NonNull
  public final ListHead mainUserLatest;

  @NonNull
  public final ListHead mainUserPopular;

  public ArtistDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loading,
      @NonNull RecyclerView mainHottestAlbums, @NonNull MaterialButton mainSubscribe,
      @NonNull TextView mainSubscriptionCount, @NonNull FrameLayout mainUserHead,
      @NonNull ReadMoreTextView mainUserIntro, @NonNull ListHead mainUserLatest,
      @NonNull ListHead mainUserPopular) {
    // Each argument is assigned to the matching final field in declaration order; the caller must
    // have located every view, since nothing here checks or finds them.
    this.rootView = rootView;
    this.loading = loading;
    this.mainHottestAlbums = mainHottestAlbums;
    this.mainSubscribe = mainSubscribe;
    this.mainSubscriptionCount = mainSubscriptionCount;
    this.mainUserHead = mainUserHead;
    this.mainUserIntro = mainUserIntro;
    this.mainUserLatest = mainUserLatest;
    this.mainUserPopular = mainUserPopular;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout, widened to View to satisfy ViewBinding.
    return rootView;
  }
}
