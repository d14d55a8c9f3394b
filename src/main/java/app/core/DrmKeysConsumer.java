/*
 * A media3 Consumer whose accept tells a DRM session event dispatcher that keys were restored.
 * accept casts its argument, so any object that isn't a DrmSessionEventListener.EventDispatcher
 * throws ClassCastException. The rest are stateless static helpers. The Rx ones wrap a Single with
 * IoMainSingleTransformer or a retry transform and return it without subscribing; the others build
 * strings or read a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import app.lifecycle.IoMainSingleTransformer;

import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import java.util.ArrayList;

/** Notifies DRM event dispatchers that keys were restored. */
public final class DrmKeysConsumer implements Consumer {
    /**
     * Reads one element from source with creator, adds it to target, and returns the advanced
     * offset; for example, offset 3 and increment 1 return 4.
     */
    public static int readParcelableInto(Parcelable.Creator creator, Parcel source,
                                          ArrayList target, int offset, int increment) {
        Object element = creator.createFromParcel(source);
        target.add(element);
        return offset + increment;
    }

    /**
     * Only wraps the Single with IoMainSingleTransformer; nothing runs until the result is
     * subscribed.
     */
    public static Single composeWithDrmRetry(Single single) {
        return single.compose(new IoMainSingleTransformer());
    }

    /**
     * Transformer form of {@link #composeWithDrmRetry(Single)} for compose(...).
     */
    @SuppressWarnings("unchecked")
    public static <T> SingleTransformer<T, T> composeWithDrmRetry() {
        // Goes through the raw Single so the generic transformer can reuse the raw method.
        return upstream -> (Single<T>) composeWithDrmRetry((Single) upstream);
    }

    /**
     * Static form of {@code Single.applyRetry()}: tries the call again when it failed on the
     * network.
     */
    public static <T> Single<T> applyRetry(Single<T> single) {
        return SingleTransformsKt.applyRetry(single);
    }

    /**
     * Drops byteLength characters from the front and dropEnd from the end. For "abcdef" with
     * byteLength 1 and dropEnd 2 this gives substring(1, 4) = "bcd". A sum larger than the length
     * throws StringIndexOutOfBoundsException.
     */
    public static String substringTrimmed(int dropEnd, int byteLength, String s) {
        return s.substring(byteLength, s.length() - dropEnd);
    }

    /**
     * The number goes after s: (5, "id=") gives "id=5".
     */
    public static String intToString(int i, String s) {
        return new StringBuilder(s)
                .append(i)
                .toString();
    }

    /**
     * Appends in this order: result, separator, paramName, apiVersion, paramValue. ("x", "&",
     * "v=", 2, "") builds "x&v=2". The builder is returned unbuilt, so the caller can keep
     * appending.
     */
    public static StringBuilder buildQueryString(int apiVersion, String result, String separator, String paramName, String paramValue) {
        return new StringBuilder(result)
                .append(separator)
                .append(paramName)
                .append(apiVersion)
                .append(paramValue);
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
    }
}
