/*
 * Runs matches on four real windows joined to a server that is started before each test. Cenario
 * clicks as the player whose turn it is, then waits until every client's Mesa reaches the same
 * state. The tests cover the auction, a full hand with its scoring and next deal, and menu actions
 * during a match. One test covers a won match and its restart, with the test sending Ana's moves
 * on a Proxy of its own.
 */
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JLabel;

import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.ProxyDeTeste;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A hand played by four players on the stand-in server, through their windows. */
class PartidaTest {

	@BeforeEach
	void servidor() throws Exception {
		Cenario.iniciarServidor();
	}

	@Test
	void leilaoAteOContrato() {
		List<Cenario.Cliente> mesa = Cenario.mesaDeQuatro();
		// With no value or suit chosen, Apostar must leave the table without a bid.
		mesa.get(0).clicar(mesa.get(0).jogador.leilao.btnApostar); // nothing chosen: no bid
		assertNull(mesa.get(0).mesa().getApostaFeita());
		Cenario.apostar(mesa, 1, "Copas");
		for (Cenario.Cliente cliente : mesa) {
			assertEquals("Aposta de Ana:1, Copas", cliente.jogador.interfaceBridge.lblContrato.getText());
		}
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		// Three passes after Ana's bid close the auction: the label names her pair, Davi in seat 1
		// takes the turn, and bidding is disabled everywhere.
		for (Cenario.Cliente cliente : mesa) {
			assertEquals("Ana & Caio:1, Copas", cliente.jogador.interfaceBridge.lblContrato.getText());
			assertEquals("Davi", cliente.mesa().getJogadorDaVez().getNome());
			assertFalse(cliente.jogador.leilao.btnApostar.isEnabled());
		}
	}

	@Test
	void jogarUmaMao() {
		List<Cenario.Cliente> mesa = Cenario.mesaDeQuatro();
		contratoDeUmCopas(mesa);
		// Only cards 1 to 51 go through this loop: the 52nd, played below, ends the hand and
		// starts a new deal, which resets the state being checked. After each card, the dummy's
		// hand must be face up and the number of cards gone from the rows must equal the cards
		// played.
		for (int jogadas = 1; jogadas < 52; jogadas++) {
			Cenario.jogarCarta(mesa);
			for (Cenario.Cliente cliente : mesa) {
				for (Carta carta : cliente.mesa().getMorto().getCartas()) {
					assertFalse(carta.getEscondida(), "cartas do morto à vista em " + cliente.nome);
				}
				int jogadasAteAqui = jogadas;
				Cenario.esperar(() -> cartasForaDaMao(cliente) == jogadasAteAqui, jogadas + " cartas fora das mãos em " + cliente.nome);
			}
		}
		// The trick labels are read before the last card, while the finished hand is still shown,
		// and must match in every window.
		String vazas = mesa.get(0).jogador.interfaceBridge.lblVazas1.getText() + mesa.get(0).jogador.interfaceBridge.lblVazas2.getText();
		for (Cenario.Cliente cliente : mesa) {
			assertEquals(vazas, cliente.jogador.interfaceBridge.lblVazas1.getText() + cliente.jogador.interfaceBridge.lblVazas2.getText());
		}
		Cenario.jogarCarta(mesa);
		for (Cenario.Cliente cliente : mesa) {
			// A hand ends with either a points message or the unmade-contract message, depending
			// on the tricks taken.
			Cenario.esperar(() -> cliente.copia().stream().anyMatch(m -> m.contains("pontos!") || m.equals("O contrato não foi cumprido!")),
					"a pontuação em " + cliente.nome + ": " + cliente.mensagens);
		}
		for (Cenario.Cliente cliente : mesa) {
			// All clients must show the same result, then move to round 0 of a new hand whose 52
			// cards match in suit and value, so the next deal is identical everywhere.
			assertEquals(ultima(mesa.get(0)), ultima(cliente));
			Cenario.esperar(() -> cliente.mesa().getRodada() == 0, "a mão seguinte em " + cliente.nome);
			for (int i = 0; i < 52; i++) {
				assertEquals(mesa.get(0).mesa().getCartaEmJogo(i).getNaipe() + mesa.get(0).mesa().getCartaEmJogo(i).getValor(),
						cliente.mesa().getCartaEmJogo(i).getNaipe() + cliente.mesa().getCartaEmJogo(i).getValor());
			}
		}
	}

	@Test
	void iniciarPartidaDuranteAPartida() {
		List<Cenario.Cliente> mesa = Cenario.mesaDeQuatro();
		// mesa.get(1) is Bia. Her Iniciar Partida during the match is refused, and the check below
		// shows Ana was asked for a partner only once, so no second match began.
		mesa.get(1).menu("Iniciar Partida", "Partida em andamento");
		Cenario.apostar(mesa, 1, "Copas");
		assertEquals(1, mesa.get(0).copia().stream().filter(m -> m.startsWith("Digite sua escolha")).count());
	}

	@Test
	void desconectarVoltaAJanelaDoInicio() {
		List<Cenario.Cliente> mesa = Cenario.mesaDeQuatro();
		contratoDeUmCopas(mesa);
		Cenario.jogarCarta(mesa);
		// In list order Ana, Bia, Caio, Davi, index 3 is Davi; after disconnecting mid-hand his
		// window must be back in its starting state.
		Cenario.Cliente davi = mesa.get(3);
		davi.menu("Desconectar", "Você foi desconectado");
		assertNaJanelaDoInicio(davi);
	}

	/**
	 * The second game is won (the first is given to Davi and Bia before the hand): each player
	 * answers whether to restart, and a new match then runs on all four clients. The test stands
	 * for Ana, who deals the unshuffled deck, so Bia holds all the spades and takes every trick.
	 */
	@Test
	void partidaVencidaERecomecada() throws Exception {
		Cenario.Cliente bia = Cenario.conectar("Bia");
		Cenario.Cliente caio = Cenario.conectar("Caio");
		Cenario.Cliente davi = Cenario.conectar("Davi");
		List<Cenario.Cliente> mesa = List.of(bia, caio, davi);
		Proxy ana = ProxyDeTeste.novo();
		AtomicInteger posicaoDaAna = new AtomicInteger();
		// Ana's listener only records the seat the server gives her and ignores moves, so her Mesa
		// is never built and every move of hers comes from the test.
		ana.addOuvinte(new InterfaceNetGames(null) {
			@Override
			public void iniciarNovaPartida(Integer posicao) {
				posicaoDaAna.set(posicao);
			}

			@Override
			public void receberJogada(Jogada jogada) {
			}
		});
		ana.conectar("localhost:" + Cenario.porta, "Ana");
		ana.iniciarPartida(4);
		Cenario.esperar(() -> posicaoDaAna.get() == 1 && mesa.stream().allMatch(c -> c.mesa().getListaJogadores().size() == 4),
				"a partida pedida por Ana");
		Cenario.enviar(mesa, ana, new EscolherDupla(new Jogador("Ana"), new Jogador("Caio"), bia.mesa().instanciarCartas()));
		for (Cenario.Cliente cliente : mesa) {
			// Each client credits Davi and Bia with one win, so winning this game ends the match.
			cliente.mesa().pontuacao.incrementarVitorias(cliente.mesa().getJogadorDeNome("Bia").getDupla());
		}
		// Order from seat 0: Ana passes, Davi and Caio pass, Bia bids 7 Espadas, then three passes
		// close the auction.
		Cenario.enviar(mesa, ana, passe("Ana"));
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 7, "Espadas");
		Cenario.enviar(mesa, ana, passe("Ana"));
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		// Bia and Davi answer Y to the restart question; Caio keeps the default N.
		bia.recomecar = "Y";
		davi.recomecar = "Y";
		// On Ana's turn the test sends her first card that is still available; every other turn is
		// a click in a window.
		for (int jogadas = 1; jogadas < 52; jogadas++) {
			Jogador daVez = bia.mesa().getJogadorDaVez();
			if (daVez.getNome().equals("Ana")) {
				int indice = 0;
				while (!daVez.getCarta(indice).getDisponivel()) {
					indice++;
				}
				Cenario.enviar(mesa, ana, new Descarte(indice, daVez));
			} else {
				Cenario.jogarCarta(mesa);
			}
		}
		// The last card is only clicked, not awaited, because the hand's end brings dialogs and
		// clears tables, so the clients' states never match again.
		Cenario.clicarCarta(mesa);
		for (Cenario.Cliente cliente : mesa) {
			cliente.esperarMensagem("Este jogo foi vencido por Davi e Bia");
			cliente.esperarMensagem("Vitoria de Davi e Bia!");
			cliente.esperarMensagem("Gostaria de recomeçar a partida? Y/N");
		}
		// Those who answered Y get an empty player list and the start window; Caio, who answered
		// N, keeps a table with no match in progress.
		Cenario.esperar(() -> bia.mesa().getListaJogadores().isEmpty() && davi.mesa().getListaJogadores().isEmpty(), "mesas novas");
		assertNaJanelaDoInicio(bia);
		assertNaJanelaDoInicio(davi);
		assertFalse(caio.mesa().getIsPartidaEmAndamento());

		caio.parceiro = "Bia";
		caio.menu("Iniciar Partida");
		Cenario.esperar(() -> mesa.stream().allMatch(c -> c.jogador.interfaceBridge.frame.getTitle().contains("parceiro")
				&& c.mesa().getRodada() == 0), "a nova partida");
		for (Cenario.Cliente cliente : mesa) {
			Mesa nova = cliente.mesa();
			assertTrue(nova.getIsPartidaEmAndamento());
			// The new match must start from zero wins, points and tricks for both pairs, so the
			// win given earlier does not carry over.
			for (Dupla dupla : nova.duplas) {
				assertEquals(0, nova.pontuacao.getVitorias(dupla));
				assertEquals(0, nova.pontuacao.getPontuacaoDoJogo(dupla));
				assertEquals(0, nova.getVazasDosTimes(dupla));
			}
		}
		Cenario.apostar(mesa, 1, "Copas");
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		// Ana's pass is the fourth call and closes the auction, leaving the contract to Caio's
		// pair.
		Cenario.enviar(mesa, ana, passe("Ana"));
		Cenario.jogarCarta(mesa);
		for (Cenario.Cliente cliente : mesa) {
			assertEquals("Caio & Bia:1, Copas", cliente.jogador.interfaceBridge.lblContrato.getText());
		}
	}

	/** Ana bids 1 Copas and the other three pass. */
	private static void contratoDeUmCopas(List<Cenario.Cliente> mesa) {
		Cenario.apostar(mesa, 1, "Copas");
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
	}

	/**
	 * A pass carries no value or suit, only the flag and the bidder's name.
	 */
	private static Aposta passe(String nome) {
		Aposta aposta = new Aposta(nome);
		aposta.setPassa(true);
		return aposta;
	}

	private static void assertNaJanelaDoInicio(Cenario.Cliente cliente) {
		InterfaceBridge janela = cliente.jogador.interfaceBridge;
		assertEquals("Nome jogadorLocal: Indefinido", janela.frame.getTitle());
		assertEquals("Vez de:", janela.lblVez.getText());
		assertEquals("Contrato Indefinido", janela.lblContrato.getText());
		assertEquals("Vazas da Dupla 1: 0", janela.lblVazas1.getText());
		assertEquals("Vazas da Dupla 2: 0", janela.lblVazas2.getText());
		for (JLabel centro : janela.labelDescartado.values()) {
			assertNull(centro.getIcon());
		}
	}

	/**
	 * Throws if the client has no messages yet.
	 */
	private static String ultima(Cenario.Cliente cliente) {
		return cliente.mensagens.get(cliente.mensagens.size() - 1);
	}

	/** Counts the played cards that are gone from their owner's row in this window. */
	private static int cartasForaDaMao(Cenario.Cliente cliente) {
		InterfaceBridge janela = cliente.jogador.interfaceBridge;
		Map<String, Map<Integer, JButton>> filas = Map.of("Sul", janela.botaoSul, "Norte", janela.botaoNorte,
				"Leste", janela.botaoLeste, "Oeste", janela.botaoOeste);
		int jogadas = 0;
		for (Jogador jogador : cliente.mesa().getListaJogadores()) {
			// Each hand holds thirteen cards, indexes 0 to 12. A card counts only if it is no
			// longer available and its button in the owner's row has lost its icon. The row is
			// found by the name that getPosicaoMesa returns.
			for (int i = 0; i <= 12; i++) {
				if (!jogador.getCarta(i).getDisponivel() && filas.get(jogador.getPosicaoMesa()).get(i).getIcon() == null) {
					jogadas++;
				}
			}
		}
		return jogadas;
	}
}
