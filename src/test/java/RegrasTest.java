/*
 * Feeds moves straight into one client's receberAcao through Cenario.sentar, leilao and vaza, so
 * each rule is checked on a known deal. Ana holds the clubs, Davi the diamonds, Caio the hearts
 * and Bia the spades, with index 0 the ace. The server is started once for the class, which also
 * starts the thread that answers dialogs; each test seats new clients.
 */
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Mesa's rules on a client that receives the moves, with a known deal (see Cenario.sentar). */
class RegrasTest {

	@BeforeAll
	static void dialogos() throws Exception {
		Cenario.iniciarServidor();
	}

	@Test
	void oParceiroDaEsquerdaDoDeclaranteAbreAPrimeiraVaza() {
		Cenario.Cliente bia = Cenario.sentar("Bia");
		// Ana declares and the others pass, so Davi, the next seat after her, leads.
		Cenario.leilao(bia, 1, "SemTrunfo", 0, "passou", 0, "passou", 0, "passou");
		assertEquals("Davi", bia.mesa().getJogadorDaVez().getNome());
		// After the opening lead, the dummy Caio's cards must be face up.
		Cenario.vaza(bia, 0);
		for (Carta carta : bia.mesa().getMorto().getCartas()) {
			assertFalse(carta.getEscondida());
		}
		// Caio, Bia and Ana each play an ace of another suit; with no trump only diamonds count,
		// so Davi's ace takes the trick and he leads again.
		Cenario.vaza(bia, 0, 0, 0);
		assertEquals(1, bia.mesa().getRodada());
		assertEquals("Davi", bia.mesa().getJogadorDaVez().getNome());
		assertEquals(1, bia.mesa().getVazasDosTimes(bia.mesa().getJogadorDeNome("Davi").getDupla()));
	}

	@Test
	void semCartaDoNaipeAsJaJogadasNaoSaoHabilitadas() {
		Cenario.Cliente bia = Cenario.sentar("Bia");
		Cenario.leilao(bia, 1, "SemTrunfo", 0, "passou", 0, "passou", 0, "passou");
		// Davi takes the first trick with four aces played, then leads his 2 of diamonds and Caio
		// plays a 2. Bia has no diamond, so her played ace stays disabled and her next card is
		// playable.
		Cenario.vaza(bia, 0, 0, 0, 0, 1, 1);
		Carta[] cartas = bia.mesa().getJogadorLocal().getCartas();
		assertFalse(cartas[0].getHabilitada());
		assertTrue(cartas[1].getHabilitada());
	}

	@Test
	void oTrunfoVenceONaipeDaVaza() {
		Cenario.Cliente bia = Cenario.sentar("Bia");
		Cenario.leilao(bia, 1, "Paus", 0, "passou", 0, "passou", 0, "passou");
		// With clubs as trump, Ana's 2 of clubs at index 1 beats the three aces, so she wins the
		// trick and leads next.
		Cenario.vaza(bia, 0, 0, 0, 1);
		assertEquals("Ana", bia.mesa().getJogadorDaVez().getNome());
		assertEquals(1, bia.mesa().getVazasDosTimes(bia.mesa().getJogadorDeNome("Ana").getDupla()));
	}

	@Test
	void aCartaJogadaSaiDaMaoEmQuemARecebe() {
		Cenario.Cliente caio = Cenario.sentar("Caio");
		Cenario.leilao(caio, 1, "Paus", 0, "passou", 0, "passou", 0, "passou");
		// On Caio's window Davi's row is Leste: his played 4 of diamonds must leave both his hand
		// and that row.
		Cenario.vaza(caio, 3);
		assertFalse(caio.mesa().getJogadorDeNome("Davi").getCarta(3).getDisponivel());
		assertNull(caio.jogador.interfaceBridge.botaoLeste.get(3).getIcon());
		Cenario.vaza(caio, 5);
		assertFalse(caio.mesa().getJogadorLocal().getCarta(5).getDisponivel());
		assertNull(caio.jogador.interfaceBridge.botaoSul.get(5).getIcon());
	}

	@Test
	void pontosDoContratoCumpridoENaoCumprido() {
		Cenario.Cliente ana = Cenario.sentar("Ana");
		// The test sets the declaring pair's tricks by hand and calls calcularPontuacao directly.
		// It expects 70 points for 2 SemTrunfo with 8 tricks, 90 for 3 Copas with 9, and a failed
		// contract for 1 Paus with 6.
		Cenario.leilao(ana, 2, "SemTrunfo", 0, "passou", 0, "passou", 0, "passou");
		Mesa mesa = ana.mesa();
		Dupla dupla = mesa.getJogadorLocal().getDupla();
		mesa.vazasDosTimes.put(dupla, 8);
		mesa.pontuacao.calcularPontuacao();
		ana.esperarMensagem("A dupla Ana e Caio conseguiu 70 pontos!");
		mesa.setContrato(new Contrato(mesa.getJogadorLocal(), 3, "Copas"));
		mesa.vazasDosTimes.put(dupla, 9);
		mesa.pontuacao.calcularPontuacao();
		ana.esperarMensagem("A dupla Ana e Caio conseguiu 90 pontos!");
		mesa.setContrato(new Contrato(mesa.getJogadorLocal(), 1, "Paus"));
		mesa.vazasDosTimes.put(dupla, 6);
		mesa.pontuacao.calcularPontuacao();
		assertEquals("O contrato não foi cumprido!", ana.mensagens.get(ana.mensagens.size() - 1));
		// Exactly 100 points win the second game; the restart question, cancelled, is asked again.
		mesa.setContrato(new Contrato(mesa.getJogadorLocal(), 5, "Ouros"));
		mesa.vazasDosTimes.put(dupla, 11);
		ana.recomecar = null;
		// The answer is switched to N on another thread, so that this one can go on into
		// calcularPontuacao, which asks the question.
		new Thread(() -> {
			ana.esperarMensagem("Gostaria de recomeçar");
			ana.recomecar = "N";
		}).start();
		assertTrue(mesa.pontuacao.calcularPontuacao());
	}

	@Test
	void aProximaMaoEhAMesmaEmTodosOsClientesEComecaDoZero() {
		Cenario.Cliente bia = Cenario.sentar("Bia");
		Cenario.Cliente caio = Cenario.sentar("Caio");
		for (Cenario.Cliente cliente : List.of(bia, caio)) {
			Cenario.leilao(cliente, 1, "SemTrunfo", 0, "passou", 0, "passou", 0, "passou");
		}
		for (int jogadas = 0; jogadas < 52; jogadas++) {
			Jogador daVez = bia.mesa().getJogadorDaVez();
			int indice = 0;
			while (!daVez.getCarta(indice).getDisponivel()) {
				indice++;
			}
			Descarte descarte = new Descarte(indice, daVez);
			// Each Descarte is given to both clients, so their tables see the same 52 cards.
			bia.jogador.receberAcao(descarte);
			caio.jogador.receberAcao(descarte);
		}
		bia.esperarMensagem("O contrato não foi cumprido!");
		for (int i = 0; i < 52; i++) {
			Carta daBia = bia.mesa().getCartaEmJogo(i);
			Carta doCaio = caio.mesa().getCartaEmJogo(i);
			assertEquals(daBia.getNaipe() + daBia.getValor(), doCaio.getNaipe() + doCaio.getValor());
		}
		// After the hand, each client starts over at round 0 with no tricks, and a new auction and
		// trick bring it to round 1.
		for (Cenario.Cliente cliente : List.of(bia, caio)) {
			Mesa mesa = cliente.mesa();
			assertEquals(0, mesa.getRodada());
			assertEquals(0, mesa.getVazasDosTimes(mesa.duplas.get(0)));
			assertEquals(0, mesa.getVazasDosTimes(mesa.duplas.get(1)));
			Cenario.leilao(cliente, 1, "Copas", 0, "passou", 0, "passou", 0, "passou");
			Cenario.vaza(cliente, 0, 0, 0, 0);
			assertEquals(1, mesa.getRodada());
		}
	}
}
