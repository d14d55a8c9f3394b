/*
 * Holds final references to a user row under a LinearLayoutCompat root: an image view and a
 * ListUser widget. The constructor also stores the image as close and the user widget as listUser,
 * so each pair of fields names one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.view.widget.ListUser;

public final class UserItemBinding2 implements ViewBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ListUser userItem;

    @NonNull
    public final LinearLayoutCompat rootLayout;
  /**
   * The same object as imageView; typed as View, so only View methods are reachable through this
   * name.
   */
  @NonNull
  public final View close;

  /** The user row under the name its callers read. */
  @NonNull
  public final ListUser listUser;


    public UserItemBinding2(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView firstTextView,
            @NonNull ListUser userItem,
            @NonNull AppCompatTextView secondTextView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.userItem = userItem;
    this.close = imageView;
    this.listUser = userItem;
    }

    @Override
    public @NonNull
    View getRoot() {
        return rootLayout;
    }
}
