import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.ProxyDeTeste;
import br.ufsc.inf.leobr.servidor.ServidorNetGames;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Test helper: the stand-in server on a free port of this machine, players on the real
 * InterfaceJogador windows, and a thread that answers the program's JOptionPane dialogs as the
 * players would, keeping each player's messages.
 */
class Cenario {

	static int porta;
	private static Thread atendente;
	/**
	 * Keyed by each player's frame, so a dialog's owner leads back to its Cliente. Synchronized
	 * because the answering thread reads it while tests add to it.
	 */
	static final Map<Window, Cliente> clientes = Collections.synchronizedMap(new HashMap<>());
	/**
	 * Holds when each pane was first seen, with Long.MAX_VALUE marking it as answered. Weak keys
	 * let closed panes drop out.
	 */
	private static final Map<JOptionPane, Long> vistos = new WeakHashMap<>();

	static class Cliente {
		final String nome;
		InterfaceJogador jogador;
		String parceiro;
		/**
		 * The answer given when asked whether to restart.
		 */
		String recomecar = "N";
		String endereco;
		final List<String> mensagens = Collections.synchronizedList(new ArrayList<>());

		Cliente(String nome) {
			this.nome = nome;
		}

		Mesa mesa() {
			return jogador.mesa;
		}

		void menu(String item) {
			JMenu menu = jogador.interfaceBridge.frame.getJMenuBar().getMenu(0);
			for (int i = 0; i < menu.getItemCount(); i++) {
				JMenuItem opcao = menu.getItem(i);
				if (opcao.getText().equals(item)) {
					// invokeLater, so the caller is not held while the item's modal dialogs are
					// open. Every item with this text is clicked.
					SwingUtilities.invokeLater(opcao::doClick);
				}
			}
		}

		List<String> copia() {
			synchronized (mensagens) {
				return new ArrayList<>(mensagens);
			}
		}

		/** Chooses a menu item and waits for the next message that it brings. */
		void menu(String item, String texto) {
			// Counted before clicking, so an earlier copy of the same message does not end the
			// wait.
			int vistas = mensagens.size();
			menu(item);
			esperar(() -> copia().stream().skip(vistas).anyMatch(m -> m.contains(texto)),
					nome + " vê \"" + texto + "\"; viu " + mensagens);
		}

		void esperarMensagem(String texto) {
			esperar(() -> copia().stream().anyMatch(m -> m.contains(texto)), nome + " vê \"" + texto + "\"; viu " + mensagens);
		}

		/** Clicks a button as the player would, on the event thread, and waits for the click to return. */
		void clicar(AbstractButton... botoes) {
			naEdt(() -> {
				for (AbstractButton botao : botoes) {
					botao.doClick();
				}
			});
		}
	}

	/** The stand-in server, as the README starts it, on a free port. */
	static void iniciarServidor() throws Exception {
		// This socket only finds a free port number; it is closed so the server can bind that
		// port.
		try (ServerSocket livre = new ServerSocket(0)) {
			porta = livre.getLocalPort();
		}
		Thread servidor = new Thread(() -> {
			try {
				ServidorNetGames.main(new String[] {Integer.toString(porta)});
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		servidor.setDaemon(true);
		servidor.start();
		// The server starts on its own thread, so wait until a connection succeeds.
		esperar(() -> {
			try (Socket teste = new Socket("localhost", porta)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		}, "servidor na porta " + porta);
		// One answering thread serves every test in the JVM and is started only once.
		if (atendente == null) {
			atendente = new Thread(Cenario::responderDialogos);
			atendente.setDaemon(true);
			atendente.start();
		}
	}

	/**
	 * A player as InterfaceJogador.main opens one, on a Proxy of its own (the program's is one per
	 * JVM), so that one test can seat four players.
	 */
	static Cliente abrir(String nome) {
		Cliente cliente = new Cliente(nome);
		naEdt(() -> cliente.jogador = new InterfaceJogador());
		Proxy proxy = ProxyDeTeste.novo();
		cliente.jogador.interfaceNetGames.proxyRede = proxy;
		proxy.addOuvinte(cliente.jogador.interfaceNetGames);
		// Dialogs are matched to players through their owner, which is this frame.
		clientes.put(cliente.jogador.interfaceBridge.frame, cliente);
		return cliente;
	}

	/** Menu → Conectar with the player's name and this machine's server. */
	static Cliente conectar(String nome) {
		Cliente cliente = abrir(nome);
		cliente.menu("Conectar", "conectado com sucesso");
		return cliente;
	}

	/**
	 * Ana, Bia, Caio and Davi connect; Ana chooses Menu → Iniciar Partida and Caio as her partner.
	 * Seats: Ana 0, Davi 1, Caio 2, Bia 3.
	 */
	static List<Cliente> mesaDeQuatro() {
		List<Cliente> mesa = new ArrayList<>();
		for (String nome : List.of("Ana", "Bia", "Caio", "Davi")) {
			mesa.add(conectar(nome));
		}
		mesa.get(0).parceiro = "Caio";
		mesa.get(0).menu("Iniciar Partida");
		// The title changes to this prefix in each window once the match has started.
		esperar(() -> mesa.stream().allMatch(c -> c.jogador.interfaceBridge.frame.getTitle().startsWith("Nome do jogadorLocal")),
				"a partida nas quatro janelas");
		return mesa;
	}

	/** The player whose turn it is bids (valor 0: passes) in the auction window. */
	static void apostar(List<Cliente> mesa, int valor, String trunfo) {
		Cliente cliente = cliente(mesa, mesa.get(0).mesa().getJogadorDaVez().getNome());
		InterfaceLeilao leilao = cliente.jogador.leilao;
		JRadioButton[] valores = {leilao.rdbtnVazas1, leilao.rdbtnVazas2, leilao.rdbtnVazas3, leilao.rdbtnVazas4,
				leilao.rdbtnVazas5, leilao.rdbtnVazas6, leilao.rdbtnVazas7};
		// The turn moves on the network thread before the options are enabled.
		esperar(() -> (valor == 0 ? leilao.btnPassar : valores[valor - 1]).isEnabled(), "o leilão de " + cliente.nome);
		if (valor == 0) {
			cliente.clicar(leilao.btnPassar);
		} else {
			Map<String, JRadioButton> trunfos = Map.of("Paus", leilao.rdbtnPaus, "Ouros", leilao.rdbtnOuros,
					"Copas", leilao.rdbtnCopas, "Espadas", leilao.rdbtnEspadas, "SemTrunfo", leilao.rdbtnSemTrunfo);
			cliente.clicar(valores[valor - 1], trunfos.get(trunfo), leilao.btnApostar);
		}
		esperarIguais(mesa, cliente);
	}

	/**
	 * The player whose turn it is clicks the first card enabled in the bottom row; on the dummy's
	 * turn, the declarer clicks it in the top row.
	 */
	static void jogarCarta(List<Cliente> mesa) {
		esperarIguais(mesa, clicarCarta(mesa));
	}

	/** As jogarCarta, without waiting for the others: returns who clicked. */
	static Cliente clicarCarta(List<Cliente> mesa) {
		Mesa referencia = mesa.get(0).mesa();
		Jogador daVez = referencia.getJogadorDaVez();
		boolean vezDoMorto = daVez.equals(referencia.getMorto());
		// On the dummy's turn, the dummy's partner plays from the dummy's row.
		Cliente cliente = cliente(mesa, vezDoMorto ? referencia.getMorto().getParceiro().getNome() : daVez.getNome());
		Map<Integer, JButton> fila = vezDoMorto ? cliente.jogador.interfaceBridge.botaoNorte : cliente.jogador.interfaceBridge.botaoSul;
		esperar(() -> fila.values().stream().anyMatch(JButton::isEnabled), "uma carta habilitada para " + daVez.getNome());
		int i = 0;
		// The wait above ensures a button is enabled, so this scan from key 0 stops at the first
		// one.
		while (!fila.get(i).isEnabled()) {
			i++;
		}
		cliente.clicar(fila.get(i));
		return cliente;
	}

	static Cliente cliente(List<Cliente> mesa, String nome) {
		return mesa.stream().filter(c -> c.nome.equals(nome)).findFirst().orElseThrow();
	}

	/** A move of a player that the test stands for, sent on its own Proxy; waits until all have it. */
	static void enviar(List<Cliente> mesa, Proxy proxy, Jogada jogada) throws Exception {
		String antes = estado(mesa.get(0).mesa());
		proxy.enviaJogada(jogada);
		// Wait first for Ana's client to change, because the others are compared against her
		// state.
		esperar(() -> !estado(mesa.get(0).mesa()).equals(antes), "a jogada de quem o teste representa");
		esperarIguais(mesa, mesa.get(0));
	}

	/** Waits until every client has taken in the move that the one who played has made. */
	private static void esperarIguais(List<Cliente> mesa, Cliente quemJogou) {
		String estado = estado(quemJogou.mesa());
		esperar(() -> mesa.stream().allMatch(c -> estado(c.mesa()).equals(estado)), "todos em " + estado);
	}

	private static String estado(Mesa mesa) {
		Aposta aposta = mesa.getApostaFeita();
		// Two clients agree when these strings match: turn, passes, bid, round, trick counter and
		// the first pair's tricks.
		return mesa.getVez() + " " + mesa.getQuantidadePasses() + " " + (aposta == null ? "-" : aposta.getValorAposta() + aposta.getTrunfoAposta()) + " " + mesa.getRodada()
				+ " " + mesa.contadorDaVaza + " " + (mesa.duplas == null ? "-" : mesa.getVazasDosTimes(mesa.duplas.get(0)));
	}

	/**
	 * One player's client that takes every move from the network, as receberAcao gets them: the
	 * match of Ana and Caio against Davi and Bia (seats 0 to 3: Ana, Davi, Caio, Bia), dealt from
	 * the unshuffled deck, so Ana holds the clubs, Davi the diamonds, Caio the hearts and Bia the
	 * spades; in each suit index 0 is the ace and index i the card i+1.
	 */
	static Cliente sentar(String nome) {
		Cliente cliente = abrir(nome);
		InterfaceJogador jogador = cliente.jogador;
		jogador.mesa = new Mesa(nome);
		jogador.mesa.setInterfaceJogador(jogador);
		ArrayList<Jogador> jogadores = new ArrayList<>();
		for (String outro : List.of("Ana", "Bia", "Caio", "Davi")) {
			// Only the seat with this name is the local player's own Jogador.
			jogadores.add(outro.equals(nome) ? jogador.getJogadorLocal() : new Jogador(outro));
		}
		jogador.overwriteListJogadores(jogadores);
		jogador.receberAcao(new EscolherDupla(new Jogador("Ana"), new Jogador("Caio"), jogador.mesa.instanciarCartas()));
		return cliente;
	}

	/** The bids of the four seats in turn, from Ana's: a valor of 0 passes. */
	static void leilao(Cliente cliente, Object... apostas) {
		for (int i = 0; i < apostas.length; i += 2) {
			Aposta aposta = new Aposta(cliente.mesa().getJogadorDaVez().getNome());
			// Arguments come in pairs of valor and trump. An odd count fails on the trump of the
			// last pair.
			aposta.setPassa((Integer) apostas[i] == 0);
			aposta.setValorAposta((Integer) apostas[i]);
			aposta.setTrunfoAposta((String) apostas[i + 1]);
			cliente.jogador.receberAcao(aposta);
		}
	}

	/** Cards played in turn, each by its index in the hand of the seat whose turn it is. */
	static void vaza(Cliente cliente, int... indices) {
		for (int indice : indices) {
			cliente.jogador.receberAcao(new Descarte(indice, cliente.mesa().getJogadorDaVez()));
		}
	}

	private static void responderDialogos() {
		while (true) {
			for (Window janela : Window.getWindows()) {
				if (janela instanceof JDialog && janela.isShowing()) {
					JOptionPane painel = procurar(janela);
					// Answered only once it has stood a while: a dialog hidden while its show() is
					// still under way may leave that call waiting for ever.
					if (painel != null && System.currentTimeMillis() - vistos.computeIfAbsent(painel, p -> System.currentTimeMillis()) > 150) {
						vistos.put(painel, Long.MAX_VALUE); // answered: never again
						responder(clientes.get(janela.getOwner()), painel);
					}
				}
			}
			dormir(20);
		}
	}

	private static void responder(Cliente cliente, JOptionPane painel) {
		String mensagem = String.valueOf(painel.getMessage());
		String resposta = null;
		// Dialogs are recognised by how their message starts. Any other dialog gets a null answer
		// and OK.
		if (mensagem.startsWith("Digite seu nome")) {
			resposta = cliente.nome;
		} else if (mensagem.startsWith("Digite o endereço")) {
			resposta = cliente.endereco != null ? cliente.endereco : "localhost:" + porta;
		} else if (mensagem.startsWith("Digite sua escolha")) {
			resposta = cliente.parceiro;
		} else if (mensagem.startsWith("Gostaria de recomeçar")) {
			resposta = cliente.recomecar;
		}
		// Every dialog's message is kept, including those that are not recognised.
		cliente.mensagens.add(mensagem);
		String valor = resposta;
		// The answer is set on the event thread. A null input comes back to the program as a
		// cancelled input.
		SwingUtilities.invokeLater(() -> {
			if (painel.getWantsInput()) {
				painel.setInputValue(valor);
			}
			painel.setValue(JOptionPane.OK_OPTION);
		});
	}

	/**
	 * Depth-first search that returns the first JOptionPane found.
	 */
	private static JOptionPane procurar(Container container) {
		for (Component filho : container.getComponents()) {
			if (filho instanceof JOptionPane) {
				return (JOptionPane) filho;
			}
			if (filho instanceof Container) {
				JOptionPane painel = procurar((Container) filho);
				if (painel != null) {
					return painel;
				}
			}
		}
		return null;
	}

	static void naEdt(Runnable acao) {
		try {
			SwingUtilities.invokeAndWait(acao);
		} catch (InterruptedException | InvocationTargetException e) {
			throw new AssertionError(e);
		}
	}

	static void esperar(BooleanSupplier condicao, String oQue) {
		// Fails after 20 seconds and checks again every 20 ms.
		long limite = System.currentTimeMillis() + 20000;
		while (!condicao.getAsBoolean()) {
			if (System.currentTimeMillis() > limite) {
				fail("esperado: " + oQue);
			}
			dormir(20);
		}
	}

	static void dormir(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
