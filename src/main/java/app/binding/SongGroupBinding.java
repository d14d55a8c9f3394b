/*
 * Holds a LinearLayout with seven MaterialButtons, three ListGroupSongMine groups, an inner
 * ConstraintLayout and an SvUserMax view, all handed in and stored by the constructor. Nothing is
 * looked up or checked here, so each field holds exactly the argument in its position.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.lorvinix.view.widget.ListGroupSongMine;
import com.lorvinix.lorvinix.view.widget.SvUserMax;

public final class SongGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonFive;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonSix;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final MaterialButton buttonFour;

    @NonNull
    public final MaterialButton buttonSeven;

    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ListGroupSongMine groupThree;

    @NonNull
    public final ListGroupSongMine groupTwo;

    @NonNull
    public final ListGroupSongMine groupOne;

    @NonNull
    public final SvUserMax userView;

    /**
     * Arguments run buttonOne to buttonThree, then groupOne to groupThree, then buttonFour to
     * buttonSeven, then container and userView. The field declaration order differs, so read the
     * constructor signature, not the fields, when writing a call.
     */
    public SongGroupBinding(@NonNull LinearLayout rootView,
                            @NonNull MaterialButton buttonOne,
                            @NonNull MaterialButton buttonTwo,
                            @NonNull MaterialButton buttonThree,
                            @NonNull ListGroupSongMine groupOne,
                            @NonNull ListGroupSongMine groupTwo,
                            @NonNull ListGroupSongMine groupThree,
                            @NonNull MaterialButton buttonFour,
                            @NonNull MaterialButton buttonFive,
                            @NonNull MaterialButton buttonSix,
                            @NonNull MaterialButton buttonSeven,
                            @NonNull ConstraintLayout container,
                            @NonNull SvUserMax userView) {
        this.rootView = rootView;
        // Each slot is matched by position only. With seven MaterialButtons of one type, a call
        // passing the fourth button where buttonOne belongs compiles and runs.
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.container = container;
        this.userView = userView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
