/*
 * Stand-in for the NetGames client framework, which can't be had: the callbacks that the Proxy
 * makes on its own receiving thread, one at a time, in arrival order.
 */
package br.ufsc.inf.leobr.cliente;

public interface OuvidorProxy {

	void iniciarNovaPartida(Integer posicao);

	void finalizarPartidaComErro(String message);

	void receberMensagem(String msg);

	void receberJogada(Jogada jogada);

	void tratarConexaoPerdida();

	void tratarPartidaNaoIniciada(String message);
}
