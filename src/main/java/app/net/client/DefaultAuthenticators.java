/*
 * Exposes OkHttp's no-op Authenticator.NONE as a shared constant.
 */
package app.net.client;

import okhttp3.Authenticator;

public interface DefaultAuthenticators{
	public static final Authenticator noAuthenticator = Authenticator.NONE;
}
