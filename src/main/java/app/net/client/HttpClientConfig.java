/*
 * Holds a fixed set of OkHttp client defaults, filled in once by the no-argument constructor:
 * retries and both redirect kinds enabled, no authentication on either the origin or the proxy
 * route, no cookies, system DNS, the platform socket factory, default protocols and connection
 * specs, default pinning, and equal connect, read and write timeouts.
 */
package app.net.client;

import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.EventListener;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

import okhttp3.Authenticator;
import checks.Preconditions;
import connection.ConnectionHolder;
import okhttp3.CertificatePinner;
import okhttp3.internal.Util;

public final class HttpClientConfig {

	/**
	 * Each instance creates its own dispatcher, connection pool and interceptor lists; the lists
	 * are raw and mutable even though the references are final.
	 */
	public final Dispatcher dispatcher = new Dispatcher();
	public final okhttp3.ConnectionPool pool = new okhttp3.ConnectionPool();
	public final ArrayList interceptors = new ArrayList<>();
	public final ArrayList networkInterceptors = new ArrayList<>();
	public final ConnectionHolder eventListenerFactory;

	public final boolean retryOnConnectionFailure;
	public final Authenticator authenticator;
	public final boolean followRedirects;
	public final boolean followSslRedirects;
	public final CookieJar cookieJar;
	public final Dns dns;
	public final Authenticator proxyAuthenticator;
	public final SocketFactory socketFactory;

	public final List connectionSpecs;
	public final List protocols;
	public final CertificatePinner certificatePinner;
	/**
	 * Unlike the fields around them, these two are not final; the constructor sets pinningPolicy
	 * and leaves certificateChainCleaner null.
	 */
	public PinningPolicy pinningPolicy;
	public okhttp3.internal.tls.CertificateChainCleaner certificateChainCleaner;
	public final int connectTimeoutMillis;

	public final int readTimeoutMillis;
	public final int writeTimeoutMillis;

	public HttpClientConfig() {
		EventListener listener = EventListener.NONE;
		// reading this field makes sure the shared utilities are initialised first
		byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
		eventListenerFactory = new ConnectionHolder(listener);
		retryOnConnectionFailure = true;
		authenticator = DefaultAuthenticators.noAuthenticator;
		followRedirects = true;
		followSslRedirects = true;
		cookieJar = CookieJar.NO_COOKIES;
		dns = Dns.SYSTEM;
		// Reuses the same no-op instance for proxy challenges.
		proxyAuthenticator = authenticator;
		SocketFactory defaultFactory;
		defaultFactory = SocketFactory.getDefault();
		Preconditions.checkNotNull("getDefault()", defaultFactory);
		socketFactory = defaultFactory;
		protocols = ClientDefaults.DEFAULT_PROTOCOLS;
		connectionSpecs = ClientDefaults.DEFAULT_CONNECTION_SPECS;
		certificatePinner = CertificatePinner.DEFAULT;
		pinningPolicy = PinningPolicy.DEFAULT;
		// All three timeouts are 10000 ms, that is 10 seconds.
		connectTimeoutMillis = 10000;
		readTimeoutMillis = 10000;
		writeTimeoutMillis = 10000;
	}
}
