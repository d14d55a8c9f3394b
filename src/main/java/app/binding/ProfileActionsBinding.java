package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for a ConstraintLayout with background photo, overlay, buttons and an action list;
 * bodyView is a second ConstraintLayout field kept apart from rootView.
 */
public final class ProfileActionsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull

    public final SimpleDraweeView bgPhoto;

    @NonNull

    public final ImageView bgPhotoOverlay;

    @NonNull

    public final ConstraintLayout bodyView;

    /**
     * btnClose and closeBtn are separate fields of different types; changing one leaves the other
     * untouched.
     */
    @NonNull

    public final MaterialButton btnClose;

    @NonNull

    public final MaterialButton btnLogin;

    @NonNull
    public final MaterialButton btnProfile;

    @NonNull

    public final ImageView closeBtn;

    @NonNull

    public final LinearLayout actionList;

    public ProfileActionsBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView bgPhoto, @NonNull ImageView bgPhotoOverlay, @NonNull ConstraintLayout bodyView, @NonNull MaterialButton btnClose, @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnProfile, @NonNull ImageView closeBtn, @NonNull LinearLayout actionList) {
        this.rootView = rootView;
        this.bgPhoto = bgPhoto;
        this.bgPhotoOverlay = bgPhotoOverlay;
        this.bodyView = bodyView;
        this.btnClose = btnClose;
        this.btnLogin = btnLogin;
        this.btnProfile = btnProfile;
        this.closeBtn = closeBtn;
        this.actionList = actionList;
    }

    @Override
    @NonNull

    public final View getRoot() {
        return rootView;
    }

}
