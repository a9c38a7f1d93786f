/*
 * Holds shared, unmodifiable OkHttp defaults: HTTP/2 is listed before HTTP/1.1, and both modern
 * TLS and cleartext connection specs are allowed. The private constructor keeps the class from
 * being instantiated.
 */
package app.net.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.Protocol;

public final class ClientDefaults {
	public static final List<Protocol> DEFAULT_PROTOCOLS =
			Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
	public static final List<ConnectionSpec> DEFAULT_CONNECTION_SPECS =
			Collections.unmodifiableList(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));

	private ClientDefaults() {
	}
}
