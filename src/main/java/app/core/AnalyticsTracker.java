/*
 * Sends Firebase Analytics events through one FirebaseAnalytics instance. Each helper builds a
 * Bundle of string parameters for one event kind and hands it to logEvent. Both logEvent and
 * logScreenView tag the bundle with navigation context. fromView is attached once and then
 * cleared, while fromScreen stays set until logScreenView records a new screen. A caller therefore
 * sets fromView just before the event it should tag, and every later event reports the last screen
 * passed to logScreenView.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.NotNull;

/**
 * Logs Firebase Analytics events, tagged with the view and screen they came from.
 */
public final class AnalyticsTracker {
    public final Context context;
    public final FirebaseAnalytics firebaseAnalytics;

    /**
     * One-shot tag: the next logEvent or logScreenView copies it into the bundle as from_view and
     * then resets it to null.
     */
    public String fromView;
    /**
     * Name of the last screen logged. It is written at the end of logScreenView, so each
     * screen_shown event carries the previous screen as from_screen.
     */
    public String fromScreen;
    
    public String pendingView;

    /** The section a play is started from, as the song screen names it (e.g. its recommendations). */
    public String source;

    
    
    public AnalyticsTracker(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.context = context;
    }

    public final void logAppOpen(String method, String target) {
        Bundle bundle = new Bundle();
        bundle.putString("method", method);

        // A null target is left out of the bundle rather than stored as a null value.
        if (target != null) {
            bundle.putString("target", target);
        }

        this.logEvent("app_open", bundle);
    }

    public final void logUserPlay(String id, String type, String player) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("player", player);
        this.logEvent("user_triggered_play", bundle);
    }

    public final void logComment(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        this.logEvent("comment", bundle);
    }

    public final void logViewPhotos(ImageCategory category) {
        Bundle bundle = new Bundle();
        bundle.putString("source", category.name());
        this.logEvent("view_photos", bundle);
    }

    public final void logScreenView(Activity activity, String screenName) {
        Bundle bundle = new Bundle();

        // This method calls firebaseAnalytics.logEvent directly instead of this.logEvent, so it
        // repeats the from_view and from_screen tagging itself.
        if (this.fromView != null) {
            bundle.putString("from_view", this.fromView);
            this.fromView = null;
        }

        if (this.fromScreen != null) {
            bundle.putString("from_screen", this.fromScreen);
        }

        this.firebaseAnalytics.logEvent("screen_shown", bundle);
        this.firebaseAnalytics.setCurrentScreen(activity, screenName, null);
        // Set only after the event is sent. Going from "home" to "song" logs screen_shown with
        // from_screen "home", and later events then report "song".
        this.fromScreen = screenName;
    }

    public final void logTimetableExport(boolean isExportAll) {
        Bundle bundle = new Bundle();
        bundle.putString("venue_activity_id", "1");
        // isExportAll true gives "all"; false gives "by day".
        bundle.putString("type", isExportAll ? "all" : "by day");
        this.logEvent("timetable_export_interested_shows", bundle);
    }

    /**
     * The bundle is changed in place, so the caller's bundle also gains from_view and from_screen;
     * a null bundle throws NullPointerException when either tag is set.
     */
    public final void logEvent(@NotNull String name, Bundle bundle) {
        if (this.fromView != null) {
            bundle.putString("from_view", this.fromView);
            this.fromView = null;
        }

        if (this.fromScreen != null) {
            bundle.putString("from_screen", this.fromScreen);
        }

        this.firebaseAnalytics.logEvent(name, bundle);
    }
}
