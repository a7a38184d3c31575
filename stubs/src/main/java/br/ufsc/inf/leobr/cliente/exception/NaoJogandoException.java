/*
 * Stand-in for the NetGames client framework, which can't be had.
 * Thrown by Proxy.enviaJogada outside a match.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoJogandoException extends Exception {

	private static final long serialVersionUID = 1L;

	public NaoJogandoException() {
		super("Não está em uma partida");
	}
}
