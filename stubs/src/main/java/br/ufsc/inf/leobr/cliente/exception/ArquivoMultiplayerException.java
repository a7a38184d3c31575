/*
 * Stand-in for the NetGames client framework, which can't be had.
 * Declared by Proxy.conectar; the stand-in needs no file, so nothing throws it.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class ArquivoMultiplayerException extends Exception {

	private static final long serialVersionUID = 1L;

	public ArquivoMultiplayerException() {
		super("Arquivo multiplayer inválido");
	}
}
