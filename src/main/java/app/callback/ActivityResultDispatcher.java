package app.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.studio2.StudioMusicFragment;

/**
 * Activity result callback that hands a result to the screen that registered it, picked by type.
 * Type 11: the studio music screen's feature-songs management page (the in-app web view) closed.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback<ActivityResult> {

    private final Object owner;

    private final int type;

    public ActivityResultDispatcher(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * The web page edits the featured songs on the server and the web view returns no result code
     * for it, so the featured-song list is fetched again whatever the result.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (type == 11) {
            ((StudioMusicFragment) owner).getPresenter().loadFeatureSongs();
        }
    }
}
