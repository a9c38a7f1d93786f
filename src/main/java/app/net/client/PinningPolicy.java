/*
 * A policy enum whose only constant is DEFAULT.
 */
package app.net.client;

public enum PinningPolicy {
	DEFAULT
}
