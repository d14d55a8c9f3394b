/*
 * RxJava consumer whose action is picked by the kind given at construction. Kind 0 only casts the
 * value to ResponseBody, so any other type throws ClassCastException. Every other kind does
 * nothing.
 */
package app.comment;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public final class BodyConsumer implements Consumer {
    /** Selects which action {@link #accept} runs. */
    public final int kind;

    public BodyConsumer(int i) {
        this.kind = i;
    }

    private final void discard(Object obj) {}

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseBody responseBody = (ResponseBody) obj;
                return;
            default:
                return;
        }
    }
}
