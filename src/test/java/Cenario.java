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
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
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
	static final Map<Window, Cliente> clientes = Collections.synchronizedMap(new HashMap<>());
	private static final Set<JOptionPane> respondidos = Collections.newSetFromMap(new WeakHashMap<>());

	static class Cliente {
		final String nome;
		InterfaceJogador jogador;
		String parceiro;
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
					SwingUtilities.invokeLater(opcao::doClick);
				}
			}
		}

		/** Chooses a menu item and waits for the next message that it brings. */
		void menu(String item, String texto) {
			int vistas = mensagens.size();
			menu(item);
			esperar(() -> mensagens.subList(vistas, mensagens.size()).stream().anyMatch(m -> m.contains(texto)),
					nome + " vê \"" + texto + "\"; viu " + mensagens);
		}

		void esperarMensagem(String texto) {
			esperar(() -> mensagens.stream().anyMatch(m -> m.contains(texto)), nome + " vê \"" + texto + "\"; viu " + mensagens);
		}

		/** Clicks a button as the player would, on the event thread, and waits for the click to return. */
		void clicar(JButton... botoes) {
			naEdt(() -> {
				for (JButton botao : botoes) {
					botao.doClick();
				}
			});
		}
	}

	/** The stand-in server, as the README starts it, on a free port. */
	static void iniciarServidor() throws Exception {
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
		esperar(() -> {
			try (Socket teste = new Socket("localhost", porta)) {
				return true;
			} catch (Exception e) {
				return false;
			}
		}, "servidor na porta " + porta);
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
		clientes.put(cliente.jogador.interfaceBridge.frame, cliente);
		return cliente;
	}

	/** Menu → Conectar with the player's name and this machine's server. */
	static Cliente conectar(String nome) {
		Cliente cliente = abrir(nome);
		cliente.menu("Conectar", "conectado com sucesso");
		return cliente;
	}

	private static void responderDialogos() {
		while (true) {
			for (Window janela : Window.getWindows()) {
				if (janela instanceof JDialog && janela.isShowing()) {
					JOptionPane painel = procurar(janela);
					if (painel != null && respondidos.add(painel)) {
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
		if (mensagem.startsWith("Digite seu nome")) {
			resposta = cliente.nome;
		} else if (mensagem.startsWith("Digite o endereço")) {
			resposta = cliente.endereco != null ? cliente.endereco : "localhost:" + porta;
		} else if (mensagem.startsWith("Digite sua escolha")) {
			resposta = cliente.parceiro;
		} else if (mensagem.startsWith("Gostaria de recomeçar")) {
			resposta = cliente.recomecar;
		}
		cliente.mensagens.add(mensagem);
		String valor = resposta;
		SwingUtilities.invokeLater(() -> {
			if (painel.getWantsInput()) {
				painel.setInputValue(valor);
			}
			painel.setValue(JOptionPane.OK_OPTION);
		});
	}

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
