/*
 * A one-method callback for back presses; BackCallbackAdapter forwards the platform's back
 * invocation to it.
 */
package app.compat;

public interface BackPressedHandler {
    void onBackPressed();
}
