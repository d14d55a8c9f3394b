package com.lorvinix.lorvinix;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import app.blocklist.MuteListManager;
import app.core.ApiManager;
import app.core.AppPreferences;
import app.core.SessionManager;
import app.di.HiltBaseApplication;
import app.di3.ComponentHolder;
import app.hintdialog.HintDialogHandler;
import app.lifecycle.DisposableComponentImpl;
import app.player.PlayerController;
import com.facebook.drawee.backends.pipeline.Fresco;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;

/**
 * The application. Its Hilt base builds the app's own component (AppComponentImpl) and injects the
 * fields below before {@link #onCreate()} returns; it also keeps the activity in front, which
 * dialogs shown from outside a screen need, and whether the app is in the background (no screen
 * started), which the splash screen reads to skip its ad.
 */
public class SVApplication extends HiltBaseApplication {

    /** The plain zero that mapped results evaluate where nothing is to be returned. */
    public static final int ZERO = 0;

    public AppPreferences preferenceManager;
    public SessionManager currentUserManager;
    public ApiManager apiManager;
    public OkHttpClient okHttpClient;
    public DisposableComponentImpl globalDisposableContainer;
    public PlayerController playbackManager;
    public MuteListManager muteListManager;

    /** True while no activity of the app is started, i.e. the app is not visible. */
    public boolean inBackground = true;

    /** Number of started (visible) activities. */
    private int startedActivities = 0;

    /** The last resumed activity, held weakly so a finished one can be collected. */
    private WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.INSTANCE.setAppContext(this);
        // The screens draw their pictures with Fresco's views, which need its pipeline first.
        Fresco.initialize(this);
        // A screen's chaos condition detector (the video export's failures) posts its events to
        // the event bus; this handler shows them as a hint sheet over the activity in front.
        HintDialogHandler hintDialogHandler = new HintDialogHandler();
        hintDialogHandler.setActivityProvider(this::currentActivity);
        EventBus.getDefault().register(hintDialogHandler);
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                currentActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivities++;
                inBackground = false;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivityRef = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivities = Math.max(0, startedActivities - 1);
                inBackground = startedActivities == 0;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // A destroyed activity can't host dialogs any more.
                if (currentActivityRef.get() == activity) {
                    currentActivityRef = new WeakReference<>(null);
                }
            }
        });
    }

    /**
     * The activity last created or resumed and not yet destroyed, or null when there is none.
     */
    @Nullable
    public Activity currentActivity() {
        return currentActivityRef.get();
    }

    /**
     * Same as {@link #currentActivity()}; read as the property {@code currentActivity} from Kotlin.
     */
    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity();
    }
}
