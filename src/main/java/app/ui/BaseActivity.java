package app.ui;

import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.core.AnalyticsTracker;
import app.core.AppPreferences;
import app.interaction.InteractionListener;
import app.page.ChildRefreshable;

/**
 * The one base of the app's activities, the Hilt bases included. Every activity component injects
 * the same three fields (preferenceManager, eventTracker, bottomHintManager); on each resume the
 * activity logs its screen view under {@link #getScreenName()} and shows a follow prompt held back
 * from an earlier interaction, if one is pending and the screen allows it
 * ({@link #needsPermissionPrompt()}). Activities that are not injected (the legacy
 * ones) leave the fields null and skip both.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private AppPreferences preferenceManager;
    private AnalyticsTracker eventTracker;
    private InteractionListener bottomHintManager;
    private AlertDialog progressDialog;

    public AppPreferences getPreferenceManager() {
        return preferenceManager;
    }

    public void setPreferenceManager(AppPreferences preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    public AnalyticsTracker getEventTracker() {
        return eventTracker;
    }

    public void setEventTracker(AnalyticsTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    public InteractionListener getBottomHintManager() {
        return bottomHintManager;
    }

    public void setBottomHintManager(InteractionListener bottomHintManager) {
        this.bottomHintManager = bottomHintManager;
    }

    /**
     * The name the screen view is logged under; subclasses name their screen, the class name
     * stands in for those that don't.
     */
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /**
     * Whether resuming this activity logs a screen view; a screen shown over another that already
     * logged one turns it off.
     */
    public boolean isTrackingEnabled() {
        return true;
    }

    /**
     * Whether this screen may show the prompts held back for the user when it resumes; screens
     * that stand before or apart from the app's content (splash, share cards) turn it off, and the
     * prompt stays pending for the next screen.
     */
    public boolean needsPermissionPrompt() {
        return true;
    }

    /**
     * Asks every shown page that holds child pages to reload them, e.g. once the connection is
     * back.
     */
    public void refreshFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChildRefreshable) {
                ((ChildRefreshable) fragment).refreshChildren();
            }
        }
    }

    /**
     * Shows a progress dialog over this activity that the user cannot cancel; it stays until
     * {@link #hideBlockingProgress()}. A second call keeps the dialog already shown.
     */
    public void showBlockingProgress() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this)
                    .setView(new ProgressBar(this))
                    .setCancelable(false)
                    .create();
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Removes the progress dialog that {@link #showBlockingProgress()} showed, if it is showing.
     */
    public void hideBlockingProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (eventTracker != null && isTrackingEnabled()) {
            eventTracker.logScreenView(this, getScreenName());
        }
        if (bottomHintManager != null && needsPermissionPrompt()) {
            bottomHintManager.showPendingPrompt();
        }
    }

    /**
     * Opens the system share sheet with the given text (e.g. a link) as plain text.
     */
    public void openShareSheet(String text) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        startActivity(android.content.Intent.createChooser(send, null));
    }
}
