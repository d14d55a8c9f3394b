/*
 * Holds a LinearLayoutCompat root and three TextViews, with textTwo also exposed as
 * tvAdapterInviteLinkDisable. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /** The same views under the names that other callers read. */
  @NonNull
  public final TextView tvAdapterInviteLinkDisable;

  public ThreeTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    // Reads this.textTwo after it is set, so both fields refer to the same TextView; placed above
    // the textTwo assignment, it would copy null.
    this.tvAdapterInviteLinkDisable = this.textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
