/*
 * Stand-in for the NetGames client framework, which can't be had: one Proxy per JVM joins the
 * stand-in server (br.ufsc.inf.leobr.servidor.ServidorNetGames) over a socket on this machine.
 * The address is "host" or "host:porta". Each message is an Object[] whose first item names it.
 * The callbacks reach the listeners on the Proxy's own receiving thread, in arrival order.
 */
package br.ufsc.inf.leobr.cliente;

import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;
import br.ufsc.inf.leobr.servidor.ServidorNetGames;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Proxy {

	private static Proxy instancia;
	private final List<OuvidorProxy> ouvintes = new CopyOnWriteArrayList<OuvidorProxy>();
	private Socket socket;
	private ObjectOutputStream saida;
	private volatile List<String> adversarios = new ArrayList<String>();
	private volatile boolean jogando;

	Proxy() {
	}

	public static synchronized Proxy getInstance() {
		if (instancia == null) {
			instancia = new Proxy();
		}
		return instancia;
	}

	public void addOuvinte(OuvidorProxy ouvinte) {
		ouvintes.add(ouvinte);
	}

	public synchronized void conectar(String servidor, String nome)
			throws JahConectadoException, NaoPossivelConectarException, ArquivoMultiplayerException {
		if (socket != null) {
			throw new JahConectadoException();
		}
		try {
			String[] endereco = servidor.trim().split(":");
			int porta = endereco.length > 1 ? Integer.parseInt(endereco[1]) : ServidorNetGames.PORTA_PADRAO;
			Socket novo = new Socket(endereco[0], porta);
			saida = new ObjectOutputStream(novo.getOutputStream());
			saida.writeObject(nome);
			saida.flush();
			ObjectInputStream entrada = new ObjectInputStream(novo.getInputStream());
			socket = novo;
			Thread receptor = new Thread(() -> receber(novo, entrada), "NetGames " + nome);
			receptor.setDaemon(true);
			receptor.start();
		} catch (IOException | RuntimeException e) {
			throw new NaoPossivelConectarException();
		}
	}

	public synchronized void desconectar() throws NaoConectadoException {
		if (socket == null) {
			throw new NaoConectadoException();
		}
		enviar("sair");
		fechar(socket);
	}

	public synchronized void iniciarPartida(Integer numeroJogadores) throws NaoConectadoException {
		if (socket == null) {
			throw new NaoConectadoException();
		}
		enviar("iniciar", numeroJogadores);
	}

	public List<String> obterNomeAdversarios() {
		return new ArrayList<String>(adversarios);
	}

	public void enviaJogada(Jogada jogada) throws NaoJogandoException {
		if (!jogando) {
			throw new NaoJogandoException();
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream serializador = new ObjectOutputStream(bytes)) {
			serializador.writeObject(jogada);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		enviar("jogada", bytes.toByteArray());
	}

	private synchronized void enviar(Object... mensagem) {
		try {
			saida.writeObject(mensagem);
			saida.flush();
			saida.reset();
		} catch (IOException e) {
			// The receiving thread sees the broken connection and reports it.
		}
	}

	/** Returns false when the socket was already closed by desconectar. */
	private synchronized boolean fechar(Socket fechado) {
		if (socket != fechado) {
			return false;
		}
		socket = null;
		jogando = false;
		try {
			fechado.close();
		} catch (IOException e) {
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	private void receber(Socket conexao, ObjectInputStream entrada) {
		try {
			while (true) {
				Object[] mensagem = (Object[]) entrada.readObject();
				try {
					if ("iniciar".equals(mensagem[0])) {
						adversarios = (List<String>) mensagem[2];
						jogando = true;
						for (OuvidorProxy ouvinte : ouvintes) {
							ouvinte.iniciarNovaPartida((Integer) mensagem[1]);
						}
					} else if ("naoIniciada".equals(mensagem[0])) {
						for (OuvidorProxy ouvinte : ouvintes) {
							ouvinte.tratarPartidaNaoIniciada((String) mensagem[1]);
						}
					} else if ("jogada".equals(mensagem[0])) {
						Jogada jogada = (Jogada) new ObjectInputStream(
								new ByteArrayInputStream((byte[]) mensagem[1])).readObject();
						for (OuvidorProxy ouvinte : ouvintes) {
							ouvinte.receberJogada(jogada);
						}
					} else if ("erro".equals(mensagem[0])) {
						jogando = false;
						for (OuvidorProxy ouvinte : ouvintes) {
							ouvinte.finalizarPartidaComErro((String) mensagem[1]);
						}
					}
				} catch (RuntimeException e) {
					// A fault in a listener is the game's, not the connection's.
					e.printStackTrace();
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			if (fechar(conexao)) {
				for (OuvidorProxy ouvinte : ouvintes) {
					ouvinte.tratarConexaoPerdida();
				}
			}
		}
	}
}
