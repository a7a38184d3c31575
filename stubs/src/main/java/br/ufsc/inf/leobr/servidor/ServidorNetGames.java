/*
 * Stand-in for the NetGames server, which can't be had: it listens on this machine (port from the
 * first argument, PORTA_PADRAO by default), keeps the connected players by name, starts a match of
 * n for the player who asks and relays each move to the other players of that match.
 */
package br.ufsc.inf.leobr.servidor;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServidorNetGames {

	public static final int PORTA_PADRAO = 7654;
	private final Map<String, Conexao> conectados = new LinkedHashMap<String, Conexao>();

	private static class Conexao {
		String nome;
		ObjectOutputStream saida;
		List<Conexao> partida;
	}

	public static void main(String[] args) throws IOException {
		int porta = args.length > 0 ? Integer.parseInt(args[0]) : PORTA_PADRAO;
		ServidorNetGames servidor = new ServidorNetGames();
		try (ServerSocket escuta = new ServerSocket(porta, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("Servidor NetGames (stand-in) em " + escuta.getLocalSocketAddress());
			while (true) {
				Socket socket = escuta.accept();
				new Thread(() -> servidor.atender(socket)).start();
			}
		}
	}

	private void atender(Socket socket) {
		Conexao conexao = new Conexao();
		try (socket) {
			conexao.saida = new ObjectOutputStream(socket.getOutputStream());
			conexao.saida.flush();
			ObjectInputStream entrada = new ObjectInputStream(socket.getInputStream());
			conexao.nome = (String) entrada.readObject();
			synchronized (this) {
				conectados.put(conexao.nome, conexao);
			}
			Object[] mensagem;
			while (!"sair".equals((mensagem = (Object[]) entrada.readObject())[0])) {
				if ("iniciar".equals(mensagem[0])) {
					iniciar(conexao, (Integer) mensagem[1]);
				} else if ("jogada".equals(mensagem[0])) {
					repassar(conexao, mensagem);
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			// Connection lost: the player leaves as with "sair".
		}
		sair(conexao);
	}

	/** The asker takes position 1 and the first n-1 other connected players the rest. */
	private synchronized void iniciar(Conexao solicitante, int numeroJogadores) {
		List<Conexao> partida = new ArrayList<Conexao>();
		partida.add(solicitante);
		for (Conexao outro : conectados.values()) {
			if (outro != solicitante && partida.size() < numeroJogadores) {
				partida.add(outro);
			}
		}
		if (partida.size() < numeroJogadores) {
			enviar(solicitante, "naoIniciada", "Jogadores insuficientes: " + partida.size() + " de " + numeroJogadores);
			return;
		}
		for (int i = 0; i < partida.size(); i++) {
			Conexao membro = partida.get(i);
			membro.partida = partida;
			List<String> adversarios = new ArrayList<String>();
			for (Conexao outro : partida) {
				if (outro != membro) {
					adversarios.add(outro.nome);
				}
			}
			enviar(membro, "iniciar", i + 1, adversarios);
		}
	}

	private synchronized void repassar(Conexao remetente, Object[] mensagem) {
		if (remetente.partida != null) {
			for (Conexao outro : remetente.partida) {
				if (outro != remetente) {
					enviar(outro, mensagem);
				}
			}
		}
	}

	private synchronized void sair(Conexao conexao) {
		conectados.remove(conexao.nome, conexao);
		List<Conexao> partida = conexao.partida;
		if (partida != null) {
			for (Conexao outro : partida) {
				if (outro != conexao && outro.partida == partida) {
					outro.partida = null;
					enviar(outro, "erro", conexao.nome + " saiu da partida");
				}
			}
		}
	}

	private void enviar(Conexao conexao, Object... mensagem) {
		try {
			conexao.saida.writeObject(mensagem);
			conexao.saida.flush();
			conexao.saida.reset();
		} catch (IOException e) {
			// Its own thread sees the broken connection and removes the player.
		}
	}
}
