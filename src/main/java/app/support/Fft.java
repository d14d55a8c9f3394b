/*
 * Precomputes the tables for a 1024-point FFT: the cosine and sine of the forward twiddle angles,
 * and a Blackman window of the same length. All of it is fixed in the constructor.
 */
package app.support;

import app.logging.LogDispatcher;

public final class Fft {

    public double[] cosTable;
    public double[] sinTable;
    public final int logSize;
    public double[] window;

    public Fft() {
        String TAG = Fft.class.getSimpleName();

        // This is log2 of 1024, that is 10; if 1 << logSize does not give back 1024, an error is
        // logged and all three tables stay null.
        this.logSize = (int) (Math.log(1024.0f) / Math.log(2.0f));
        if (1024 != (1 << this.logSize)) {
            LogDispatcher.instance.error(TAG, "FFT length must be power of 2");
            this.cosTable = null;
            this.sinTable = null;
            this.window = null;
        } else {
            // build cos, sin table
            this.cosTable = new double[1024 / 2];
            this.sinTable = new double[1024 / 2];
            // Only half the length is stored. Entry i holds the cos and sin of -2πi/1024, so i =
            // 256 gives 0 and -1.
            for(int i = 0; i < 1024 / 2; i++) {
                this.cosTable[i] = Math.cos(-2 * 3.141592653589793d * i / 1024.0f);
                this.sinTable[i] = Math.sin(-2 * 3.141592653589793d * i / 1024.0f);
            }
            // build window
            this.window = new double[1024];
            // Blackman window over 1023 intervals: both ends come to 0.42 - 0.5 + 0.08 = 0, and
            // the middle approaches 1.
            for (int i = 0; i < 1024; i++) {
                this.window[i] = 0.42 - 0.5 * Math.cos(2 * 3.141592653589793d * i / 1023.0f)
                        + 0.08 * Math.cos(4 * 3.141592653589793d * i / 1023.0f);
            }
        }
    }
}
