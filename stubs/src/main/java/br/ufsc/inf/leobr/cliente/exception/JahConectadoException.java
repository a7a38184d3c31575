/*
 * Stand-in for the NetGames client framework, which can't be had.
 * Thrown by Proxy.conectar while connected.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class JahConectadoException extends Exception {

	private static final long serialVersionUID = 1L;

	public JahConectadoException() {
		super("Já conectado");
	}
}
