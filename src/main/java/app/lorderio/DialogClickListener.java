package app.lorderio;

import android.content.DialogInterface;

import app.studio.fans.LordeRioApplicationsFragment;
import app.studio.fans.LordeRioQuestionnaireEditFragment;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * A value of 0 selects SongDetailFragment and 1 selects LordeRioApplicationsFragment. Any other
     * value falls to LordeRioQuestionnaireEditFragment.
     */
    public final int classId;

    public DialogClickListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each case only reads the owner's companion; the click itself has no further effect.
        switch (this.classId) {
            case 0: {
                SongDetailFragment.Companion companion = SongDetailFragment.Companion;
                return;
            }
            case 1: {
                LordeRioApplicationsFragment.Companion companion = LordeRioApplicationsFragment.Companion;
                return;
            }
            default: {
                LordeRioQuestionnaireEditFragment.Companion companion = LordeRioQuestionnaireEditFragment.Companion;
                return;
            }
        }
    }
}
