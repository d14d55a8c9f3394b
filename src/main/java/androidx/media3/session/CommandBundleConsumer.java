/*
 * Consumer that, for each MediaController.Listener it receives, calls MediaControllerImplBase.k0
 * with a stored controller, session command, extras Bundle and int value.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;

public final class CommandBundleConsumer implements Consumer {
    public final MediaControllerImplBase controller;
    public final SessionCommand command;
    public final Bundle extras;
    public final int value;

    /**
     * Argument order differs from field order: value comes first and the controller last, so
     * callers must match this signature exactly.
     */
    public CommandBundleConsumer(int value, SessionCommand sessionCommand, Bundle bundle, MediaControllerImplBase mediaControllerImplBase) {
        this.controller = mediaControllerImplBase;
        this.command = sessionCommand;
        this.extras = bundle;
        this.value = value;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase.k0(this.controller, this.command, this.extras, this.value, (MediaController.Listener) obj);
    }
}
