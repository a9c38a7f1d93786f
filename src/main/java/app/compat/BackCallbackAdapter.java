package app.compat;

import android.window.OnBackInvokedCallback;

/**
 * Passes the platform's back invocation on to the handler.
 */
public final class BackCallbackAdapter implements OnBackInvokedCallback {
    private final BackPressedHandler handler;

    /**
     * Every back invocation this callback is registered for goes to the handler and nothing else.
     */
    public BackCallbackAdapter(BackPressedHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onBackInvoked() {
        handler.onBackPressed();
    }
}
