/*
 * Runnable that captures a stub, a shared AtomicInteger, an item list, a result list and a
 * SettableFuture, and passes all five unchanged to MediaLibraryServiceLegacyStub.f when it runs.
 */
package androidx.media3.session;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class CollectResultsRunnable implements Runnable {
    public final MediaLibraryServiceLegacyStub stub;
    public final AtomicInteger counter;
    public final ImmutableList items;
    public final List results;
    public final SettableFuture future;

    /**
     * The constructor accepts only an ArrayList, so the List field can be cast back to ArrayList
     * in run() without failing.
     */
    public CollectResultsRunnable(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, AtomicInteger atomicInteger, ImmutableList immutableList, ArrayList arrayList, SettableFuture settableFuture) {
        this.stub = mediaLibraryServiceLegacyStub;
        this.counter = atomicInteger;
        this.items = immutableList;
        this.results = arrayList;
        this.future = settableFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MediaLibraryServiceLegacyStub.f(this.stub, this.counter, this.items, (ArrayList) this.results, this.future);
    }
}
