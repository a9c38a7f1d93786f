package app.net.client;

import auth.Authenticator;

public interface DefaultAuthenticators{
	/**
	 * Interface fields are implicitly static and final, so every config shares this single
	 * instance.
	 */
	public static final Authenticator noAuthenticator = new Authenticator();
}
