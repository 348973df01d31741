/*
 * Declares one no-argument callback, so any result must reach the caller through the implementer's
 * own state.
 */
package lib.common;

/** Told when the user has watched a rewarded ad to its end. */
public interface AdCallback {
    void onAdFinished();
}
