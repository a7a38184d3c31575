import br.ufsc.inf.leobr.cliente.Jogada;

/**
 * A pair of partners. Mesa keys each pair's tricks by it and Pontuacao its score and wins; it is a
 * Jogada because it travels inside a serialized Jogador.
 */
public class Dupla implements Jogada {

	private static final long serialVersionUID = 1L;
	protected Jogador jogador1;
	protected Jogador jogador2;

	/**
	 * Stores both references as passed, without null checks; the argument order decides which
	 * getter returns which player.
	 */
	public Dupla(Jogador jogador1, Jogador jogador2) {
		this.jogador1 = jogador1;
		this.jogador2 = jogador2;
	}

	public Jogador getJogador1() {
		return jogador1;
	}

	public Jogador getJogador2() {
		return jogador2;
	}
}
