/*
 * Reads a monotonic clock in whole milliseconds and turns a plain Clock into a MonotonicClock
 * through MonotonicClock.of.
 */
package app.timing;

import com.facebook.common.internal.DoNotStrip;
import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;

import java.util.concurrent.TimeUnit;

public final class MonotonicClocks {
    @DoNotStrip
    public static long currentMillis(MonotonicClock clock) {
        // toMillis truncates: 1,999,999 ns gives 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(clock.nowNanos());
    }

    public static MonotonicClock asMonotonic(Clock clock) {
        return MonotonicClock.of(clock);
    }
}
