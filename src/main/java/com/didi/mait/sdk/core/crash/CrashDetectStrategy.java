/*
 * Asks whether the previous app run is judged to have crashed.
 */
package com.didi.mait.sdk.core.crash;

public interface CrashDetectStrategy {
    boolean isLastCrashed();
}
