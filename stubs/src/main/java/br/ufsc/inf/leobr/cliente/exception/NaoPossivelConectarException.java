/*
 * Stand-in for the NetGames client framework, which can't be had.
 * Thrown by Proxy.conectar when nothing answers at that address.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoPossivelConectarException extends Exception {

	private static final long serialVersionUID = 1L;

	public NaoPossivelConectarException() {
		super("Não foi possível conectar ao servidor");
	}
}
