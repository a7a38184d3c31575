import java.util.List;
import java.util.Map;

import javax.swing.JButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/** A hand played by four players on the stand-in server, through their windows. */
class PartidaTest {

	@BeforeEach
	void servidor() throws Exception {
		Cenario.iniciarServidor();
	}

	@Test
	void leilaoAteOContrato() {
		List<Cenario.Cliente> mesa = Cenario.mesaDeQuatro();
		Cenario.apostar(mesa, 1, "Copas");
		for (Cenario.Cliente cliente : mesa) {
			assertEquals("Aposta de Ana:1, Copas", cliente.jogador.interfaceBridge.lblContrato.getText());
		}
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		for (Cenario.Cliente cliente : mesa) {
			assertEquals("Ana & Caio:1, Copas", cliente.jogador.interfaceBridge.lblContrato.getText());
			assertEquals("Davi", cliente.mesa().getJogadorDaVez().getNome());
			assertFalse(cliente.jogador.leilao.btnApostar.isEnabled());
		}
	}

	@Test
	void jogarUmaMao() {
		List<Cenario.Cliente> mesa = Cenario.mesaDeQuatro();
		Cenario.apostar(mesa, 1, "Copas");
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
		Cenario.apostar(mesa, 0, null);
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
		String vazas = mesa.get(0).jogador.interfaceBridge.lblVazas1.getText() + mesa.get(0).jogador.interfaceBridge.lblVazas2.getText();
		for (Cenario.Cliente cliente : mesa) {
			assertEquals(vazas, cliente.jogador.interfaceBridge.lblVazas1.getText() + cliente.jogador.interfaceBridge.lblVazas2.getText());
		}
		Cenario.jogarCarta(mesa);
		for (Cenario.Cliente cliente : mesa) {
			Cenario.esperar(() -> cliente.mensagens.stream().anyMatch(m -> m.contains("pontos!") || m.equals("O contrato não foi cumprido!")),
					"a pontuação em " + cliente.nome + ": " + cliente.mensagens);
		}
		for (Cenario.Cliente cliente : mesa) {
			assertEquals(ultima(mesa.get(0)), ultima(cliente));
		}
	}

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
			for (int i = 0; i <= 12; i++) {
				if (!jogador.getCarta(i).getDisponivel() && filas.get(jogador.getPosicaoMesa()).get(i).getIcon() == null) {
					jogadas++;
				}
			}
		}
		return jogadas;
	}
}
