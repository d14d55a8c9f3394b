package com.lorvinix.lorvinix;

import android.content.Context;

import app.di3.ComponentHolder;

/**
 * Values shared by the older screens: the application context, which SVApplication hands to
 * ComponentHolder when it starts, and the mini player's height that LayoutSet works out from the
 * screen.
 */
public final class AppConstants {

    /** Height of the mini player in pixels; set by LayoutSet when it lays out the player. */
    public static int mini_player_height = 0;

    private AppConstants() {
    }

    /**
     * @throws IllegalStateException when called before the application has started
     */
    public static Context getAppContext() {
        return ComponentHolder.INSTANCE.getApplicationContext();
    }
}
