package app.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.player4.PlayerControlPanelFragment;
import app.studio2.StudioMusicFragment;

/**
 * Activity result callback that hands a result to the screen that registered it, picked by type.
 * Type 11: the studio music screen's feature-songs management page (the in-app web view) closed.
 * Type 14: the player panel's share page closed; its More row asks for the share sheet.
 */
public final class ActivityResultDispatcher implements ActivityResultCallback<ActivityResult> {

    private final Object owner;

    private final int type;

    public ActivityResultDispatcher(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * Type 11: the web page edits the featured songs on the server and the web view returns no
     * result code for it, so the featured-song list is fetched again whatever the result.
     * Type 14: SHARE_TAPPED opens the panel's share sheet of the playing song.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        if (type == 11) {
            ((StudioMusicFragment) owner).getPresenter().loadFeatureSongs();
        } else if (type == 14 && result.getData() != null && result.getData().getBooleanExtra("SHARE_TAPPED", false)) {
            PlayerControlPanelFragment panel = (PlayerControlPanelFragment) owner;
            panel.getPresenter().showShareDialog(panel.getEventTracker());
        }
    }
}
