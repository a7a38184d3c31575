/*
 * Exercises the connection menu on windows opened through Cenario, with a fresh server on a free
 * port before each test. Cenario's dialog thread answers each prompt from the Cliente's fields, so
 * a test sets endereco, parceiro or the name, chooses a menu item and waits for the message it
 * brings.
 */
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Start, Conectar, Desconectar and Iniciar Partida, through the menu of the real windows. */
class ConexaoTest {

	@BeforeEach
	void servidor() throws Exception {
		Cenario.iniciarServidor();
	}

	@Test
	void mainAbreAMesaEOLeilao() {
		// Windows from earlier tests in this JVM stay open, so the count is taken first and the
		// wait is for exactly two more.
		int abertas = titulos().size();
		InterfaceJogador.main(new String[0]);
		Cenario.esperar(() -> titulos().size() == abertas + 2, "as janelas da mesa e do leilão");
		assertTrue(titulos().contains("Nome jogadorLocal: Indefinido"), titulos().toString());
	}

	@Test
	void conectar() {
		Cenario.Cliente ana = Cenario.conectar("Ana");
		// A second Conectar on a connected client must only report it, not join again.
		ana.menu("Conectar", "Você já está conectado.");
		Cenario.Cliente bia = Cenario.abrir("Bia");
		// No server was started on the next port, so the test expects this connection to fail;
		// setting endereco back lets the same window connect.
		bia.endereco = "localhost:" + (Cenario.porta + 1);
		bia.menu("Conectar", "erro ao conectar ao servidor");
		bia.endereco = "localhost:" + Cenario.porta;
		bia.menu("Conectar", "conectado com sucesso");
		Cenario.abrir(null).menu("Conectar", "erro ao conectar ao servidor"); // the name cancelled
	}

	@Test
	void desconectar() {
		Cenario.Cliente ana = Cenario.conectar("Ana");
		ana.menu("Desconectar", "Você foi desconectado");
		// After one disconnect, another reports that the client is not connected, and Conectar
		// then works again.
		ana.menu("Desconectar", "Você não esta conectado");
		ana.menu("Conectar", "conectado com sucesso");
	}

	@Test
	void iniciarPartida() {
		Cenario.Cliente ana = Cenario.abrir("Ana");
		ana.menu("Iniciar Partida", "Você não esta conectado");
		ana.menu("Conectar", "conectado com sucesso");
		List<Cenario.Cliente> outros = List.of(Cenario.conectar("Bia"), Cenario.conectar("Caio"), Cenario.conectar("Davi"));
		ana.parceiro = null; // cancelled: asked again
		ana.menu("Iniciar Partida", "Digite sua escolha de dupla entre");
		ana.parceiro = "Caio";
		// The last message kept is the partner prompt, which must list all three other players.
		String escolha = ana.mensagens.get(ana.mensagens.size() - 1);
		for (String nome : List.of("Bia", "Caio", "Davi")) {
			assertTrue(escolha.contains(nome), escolha);
		}
		Cenario.esperar(() -> titulos().containsAll(List.of(
				"Nome do jogadorLocal: Ana. Nome do seu parceiro: Caio",
				"Nome do jogadorLocal: Caio. Nome do seu parceiro: Ana",
				"Nome do jogadorLocal: Bia. Nome do seu parceiro: Davi",
				"Nome do jogadorLocal: Davi. Nome do seu parceiro: Bia")), "a partida nas quatro janelas: " + titulos());
		for (Cenario.Cliente outro : outros) {
			// Ana chose Iniciar Partida, so on every other client she holds seat 0 and the first
			// turn.
			assertEquals(0, outro.mesa().getVez());
			assertEquals("Ana", outro.mesa().getJogadorDaVez().getNome());
		}
	}

	private static List<String> titulos() {
		return Arrays.stream(Frame.getFrames()).filter(Frame::isShowing).map(Frame::getTitle).collect(Collectors.toList());
	}
}
