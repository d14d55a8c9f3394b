package app.core;

/**
 * Both fields are public and mutable, and they stay null until assigned.
 */
public final class ValueHolder
{
    public ApiManager primary;
    public CurrentUserManager secondary;
}
