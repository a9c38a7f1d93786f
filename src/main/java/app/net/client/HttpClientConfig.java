package app.net.client;

import androidx.fragment.app.s0_2;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

import auth.Authenticator;
import checks.Preconditions;
import connection.ConnectionHolder;
import security.CertificatePinner;
import util.Util;

/**
 * Holds client defaults; all fields except pinningPolicy and certificateChainCleaner are final and
 * fixed at construction.
 */
public final class HttpClientConfig {

	public final Dispatcher dispatcher = new Dispatcher();
	public final com.google.gson.internal.bind.j_2 pool = new com.google.gson.internal.bind.j_2(2);
	public final ArrayList interceptors = new ArrayList<>();
	public final ArrayList networkInterceptors = new ArrayList<>();
	public final ConnectionHolder eventListenerFactory;

	public final boolean retryOnConnectionFailure;
	public final Authenticator authenticator;
	public final boolean followRedirects;
	public final boolean followSslRedirects;
	public final s0_2 cookieJar;
	public final Authenticator dns;
	public final Authenticator proxyAuthenticator;
	public final SocketFactory socketFactory;

	public final List connectionSpecs;
	public final List protocols;
	public final CertificatePinner certificatePinner;
	public PinningPolicy pinningPolicy;
	/**
	 * Not assigned by the constructor, so it stays null unless set afterwards.
	 */
	public com.google.gson.internal.bind.j_2 certificateChainCleaner;
	public final int connectTimeoutMillis;

	public final int readTimeoutMillis;
	public final int writeTimeoutMillis;

	public HttpClientConfig() {
		s0_2 listener = s0_2.j;
		// reading this field makes sure the shared utilities are initialised first
		byte[] emptyBytes = Util.EMPTY_BYTES;
		eventListenerFactory = new ConnectionHolder(listener);
		retryOnConnectionFailure = true;
		authenticator = DefaultAuthenticators.noAuthenticator;
		followRedirects = true;
		followSslRedirects = true;
		cookieJar = CookieJars.NO_COOKIES;
		dns = DnsDefaults.SYSTEM;
		// The proxy authenticator is the same instance as authenticator.
		proxyAuthenticator = authenticator;
		SocketFactory defaultFactory;
		defaultFactory = SocketFactory.getDefault();
		// Fails fast if the platform returns no default socket factory; the label names the call
		// checked.
		Preconditions.checkNotNull("getDefault()", defaultFactory);
		socketFactory = defaultFactory;
		protocols = ClientDefaults.DEFAULT_PROTOCOLS;
		connectionSpecs = ClientDefaults.DEFAULT_CONNECTION_SPECS;
		certificatePinner = CertificatePinner.INSTANCE;
		pinningPolicy = PinningPolicy.DEFAULT;
		// All three timeouts are 10000 ms, that is 10 seconds each.
		connectTimeoutMillis = 10000;
		readTimeoutMillis = 10000;
		writeTimeoutMillis = 10000;
	}
}
