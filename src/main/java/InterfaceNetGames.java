/*
 * Connects the player object to the NetGames network proxy. It connects, disconnects, starts a
 * four-player match and sends moves, and it receives proxy events as a registered listener. A new
 * match rebuilds the four-player list, and incoming moves are handed to the player object.
 */
import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.util.ArrayList;
import java.util.List;

public class InterfaceNetGames implements OuvidorProxy {

	private static final long serialVersionUID = 1L;
	/**
	 * Proxy.getInstance returns the shared proxy that every network call here goes through.
	 */
	protected Proxy proxyRede = Proxy.getInstance();
	protected InterfaceJogador interfaceJogador;
	protected boolean conectado;
	
	public InterfaceNetGames(InterfaceJogador interfaceJogador) {
		// Registering as a listener is what makes the proxy call receberJogada and
		// iniciarNovaPartida on this object.
		proxyRede.addOuvinte(this);
		this.interfaceJogador = interfaceJogador;
		conectado = false;
	}
	
	public String conectar(String nome, String ipServidor){
		try {
			proxyRede.conectar(ipServidor, nome);
			// The flag is set only if the proxy call returns without throwing. Each caught failure
			// yields "fracasso".
			conectado = true;
			return "sucesso";
		}
		catch (JahConectadoException | NaoPossivelConectarException | ArquivoMultiplayerException e) {
			return "fracasso";
		}
	}
	
	public boolean informarConectado(){
		return conectado;
	}
	
	public void desconectar(){
		try {
			proxyRede.desconectar();
		} catch (NaoConectadoException e) {
			e.printStackTrace();
		}
		// The flag is cleared even when the proxy reports that it was not connected.
		conectado = false;
	}
	
	public void iniciarPartida(){
		try {
			// Asks the server for a match with four players.
			proxyRede.iniciarPartida(4);
		} catch (NaoConectadoException e) {
			interfaceJogador.notificar("Você não esta conectado");
			e.printStackTrace();
		}
	}

	@Override
	public void tratarConexaoPerdida() {

	}

	@Override
	public void iniciarNovaPartida(Integer posicao) {
		// Every match is played on a fresh Mesa, whether or not this player asked to restart.
		interfaceJogador.recomecarPartida();
		// The opponents' names plus the local name appended here give the four entries the loop
		// reads at indexes 0 to 3.
		List<String> listNomeJogadores = proxyRede.obterNomeAdversarios();
		Jogador jogadorLocal = interfaceJogador.getJogadorLocal();
		String nomeJogadorLocal = jogadorLocal.getNome();
		listNomeJogadores.add(nomeJogadorLocal);
		ArrayList<Jogador> listJogadoresInstanciados = new ArrayList<Jogador>();
		for (int i = 0; i <= 3; i++){
			if (nomeJogadorLocal != listNomeJogadores.get(i)){
				listJogadoresInstanciados.add(new Jogador(listNomeJogadores.get(i)));
			}
			else{
				listJogadoresInstanciados.add(interfaceJogador.getJogadorLocal());
			}
		}
		interfaceJogador.overwriteListJogadores(listJogadoresInstanciados);
		// Only the player at position 1 is asked to choose the pairs.
		if(posicao.compareTo(1)==0){
			interfaceJogador.escolherDupla();
		}
	}

	@Override
	public void tratarPartidaNaoIniciada(String message) {

	}

	@Override
	public void finalizarPartidaComErro(String message) {

	}

	@Override
	public void receberMensagem(String msg) {

	}

	public void enviarJogada(Jogada jogada) {
		try {
			proxyRede.enviaJogada(jogada);
		} catch (NaoJogandoException e) {
			interfaceJogador.notificar("Você não está em uma partida");
			e.printStackTrace();
		}
	}
	
	@Override
	public void receberJogada(Jogada jogada) {
		// Each incoming move goes straight to the player object for handling.
		interfaceJogador.receberAcao(jogada);
	}

}
