/*
 * RxJava consumer that runs one of two actions, chosen by kind, against a stored target. Kind 0
 * turns off the presenter's loading state and closes its screen. Kind 1 handles a playlist failure
 * by printing the error, then posting a playlist-updated event and a label message on the default
 * EventBus. Any other kind does nothing.
 */
package app.login;

import app.core.PlayableItemPlayer;

import app.model.holder.LabelState;

import com.lorvinix.lorvinix.R;
import com.lorvinix.lorvinix.model.domain.Playlist;
import com.lorvinix.lorvinix.model.domain.User;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class PlaylistActionConsumer implements Consumer {
    /** Selects which action {@link #accept} runs. */
    public final int kind;
    public final Object target;

    public PlaylistActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds a kind 0 consumer that targets the presenter.
     */
    public PlaylistActionConsumer(UsernamePresenter usernamePresenter, User user) {
        this.kind = 0;
        this.target = usernamePresenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UsernamePresenter usernamePresenter = (UsernamePresenter) this.target;
                // Loading is switched off before the screen closes, so the view no longer shows
                // progress when it goes.
                usernamePresenter.view.setLoading(false);
                usernamePresenter.closeScreen();
                return;
            case 1:
                // Kind 1 expects a Throwable, and a value of any other type throws
                // ClassCastException.
                Throwable th = (Throwable) obj;
                PlayableItemPlayer playableItemPlayer = (PlayableItemPlayer) this.target;
                playableItemPlayer.getClass();
                th.printStackTrace();
                EventBus eventBus = EventBus.getDefault();
                // The event carries the player's playlist, read at the time of the failure. The
                // label message is posted after it.
                eventBus.post(new Playlist.PlaylistUpdatedEvent(playableItemPlayer.playlist));
                EventBus.getDefault().post(new LabelState(R.string.update_ready_message));
                return;
        }
    }
}
