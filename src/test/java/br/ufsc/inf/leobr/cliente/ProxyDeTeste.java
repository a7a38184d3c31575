package br.ufsc.inf.leobr.cliente;

/** Test helper: one more Proxy in the test's JVM, so that a test can seat several players in it. */
public class ProxyDeTeste {

	/**
	 * Proxy's constructor is package-private, so only a class in this package can call it;
	 * getInstance always returns one shared Proxy.
	 */
	public static Proxy novo() {
		return new Proxy();
	}
}
