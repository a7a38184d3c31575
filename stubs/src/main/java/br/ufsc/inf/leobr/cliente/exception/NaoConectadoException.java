/*
 * Stand-in for the NetGames client framework, which can't be had.
 * Thrown by Proxy.desconectar or iniciarPartida while not connected.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoConectadoException extends Exception {

	private static final long serialVersionUID = 1L;

	public NaoConectadoException() {
		super("Não conectado");
	}
}
