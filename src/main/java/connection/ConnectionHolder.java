package connection;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * An EventListener.Factory that hands every call the one listener it was built with.
 */
public final class ConnectionHolder implements EventListener.Factory {
	private final EventListener listener;

	public ConnectionHolder(EventListener listener) {
		this.listener = listener;
	}

	@Override
	public EventListener create(Call call) {
		// Every call gets the same instance, so the listener must handle events from concurrent
		// calls.
		return listener;
	}
}
