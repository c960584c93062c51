// Stand-in for the Android desugar runtime's ThrowableExtension, which the desugar tool inserts.
package com.google.devtools.build.android.desugar.runtime;

/**
 * Forwards to the JVM's own Throwable methods.
 */
public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
