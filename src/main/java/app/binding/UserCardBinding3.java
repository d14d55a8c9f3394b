/*
 * Wraps the user_card3 layout, whose root is a UserCard, and exposes that one root under three
 * fields: rootView and cardTwo as UserCard, and cardOne as a plain View. Only inflate creates the
 * binding, and it offers no attach option.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.view.widget.UserCard;

public final class UserCardBinding3 implements ViewBinding {

    @NonNull
    public final UserCard rootView;

    @NonNull
    public final UserCard cardTwo;
  /** The card root as a plain view, the view holder's item view. */
  @NonNull
  public final View cardOne;


    public UserCardBinding3(@NonNull UserCard rootView, @NonNull UserCard cardTwo,
      @NonNull View cardOne) {
        this.rootView = rootView;
        this.cardTwo = cardTwo;
    this.cardOne = cardOne;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCardBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflated against parent for layout params only; the view is never added to parent here,
        // so the caller must attach it.
        View rootView = inflater.inflate(R.layout.user_card3, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // the root view is also the bound card
        return new UserCardBinding3((UserCard) rootView, (UserCard) rootView, rootView);
    }

}
