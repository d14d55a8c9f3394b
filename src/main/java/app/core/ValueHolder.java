package app.core;

/**
 * Both fields are public and mutable, and they stay null until assigned.
 */
public final class ValueHolder
{
    public ApiManager primary;
    public SessionManager secondary;

    /** Unread notifications counted on the badge; cleared once the server resets them. */
    private int badgeCount;

    /** The API client, for the notification count calls. */
    public ApiManager getApiManager() {
        return primary;
    }

    public void resetBadgeCount() {
        badgeCount = 0;
    }
}
