/*
 * The client's hub. It builds the bridge window, the bidding window and the network adapter, and
 * relays calls between them and the Mesa table. User actions such as connecting, starting, bidding
 * and discarding are checked against the connection state and then sent on to Mesa or
 * InterfaceNetGames. Incoming moves arrive at receberAcao and go to Mesa, and the display calls
 * forward to InterfaceBridge or InterfaceLeilao. mesa is created only by a successful conectar, so
 * every method that uses it depends on that call having succeeded first.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

import java.awt.EventQueue;
import java.util.ArrayList;

public class InterfaceJogador implements Jogada { 
    
    private static final long serialVersionUID = 1L;
    
    protected InterfaceBridge interfaceBridge;
    protected InterfaceNetGames interfaceNetGames;
    protected Mesa mesa;
    protected InterfaceLeilao leilao;
    
    /**
     * Each component gets this object so it can call back. mesa is still null at this point.
     */
    public InterfaceJogador() {

        InterfaceBridge window = new InterfaceBridge(this);
        this.interfaceBridge = window;
        
        this.leilao = new InterfaceLeilao(this);
        this.interfaceNetGames = new InterfaceNetGames(this);
    }
 
    public static void main(String[] args) {
        // The interface is built on the event-dispatch thread. An exception thrown while building
        // is printed and not rethrown.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
            	try {
            		new InterfaceJogador();
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            }
        });
    }    
    
    /**
     * Every move received from the network is passed to the current table.
     */
    public void receberAcao(Jogada jogada)
    {
        this.mesa.receberAcao(jogada);
    }
    
    /**
     * This three-argument form goes to mostrarCartaNoCentro. The four-argument form further down
     * instead targets one slot, given by indice, at a position.
     */
    public void mostrarCarta(int valor, String naipe, String posicao) {
    	this.interfaceBridge.mostrarCartaNoCentro(valor, naipe, posicao);
    }
    
    public void mostrarVez(String nome) {
    	this.interfaceBridge.mostrarVez(nome);
    }
    
    public void mostrarAposta(String nomeJogador, int valor, String trunfo) {
    	this.interfaceBridge.mostrarAposta(nomeJogador, valor, trunfo);
    }
    
    public void iniciarPartida (){
    	
    	// A match starts only when the client is connected and no match is already running. Either
    	// failure is only shown to the user as a message.
    	boolean conectado = this.interfaceNetGames.informarConectado();
    	if(conectado == false) {
    		this.interfaceBridge.notificar("Você não esta conectado");
    	}else if(conectado == true) {
    		boolean haPartida = this.mesa.getIsPartidaEmAndamento(); 
    		if(haPartida == true) {
    			this.interfaceBridge.notificar("Partida em andamento");
    		}else if(haPartida == false) {
    			this.interfaceNetGames.iniciarPartida();
    		}
    	}
    }
    
    public void desconectar (){
    	
    	boolean conectado = this.interfaceNetGames.informarConectado();
    	if(conectado == false) {
    		this.interfaceBridge.notificar("Você não esta conectado");
    	}else if(conectado == true) {
    		// The order is: reset the window to its start screen, close the connection, then tell
    		// the user.
    		this.interfaceBridge.setTelaInicial();
    		this.interfaceNetGames.desconectar();
    		this.interfaceBridge.notificar("Você foi desconectado");
    	}
    }
    public void conectar (){

    	boolean conectado = this.interfaceNetGames.informarConectado();
    	if(conectado == true) {
    		this.interfaceBridge.notificar("Você já está conectado.");
    	}else if (conectado == false){
    		
    		// Name and server address are read from the window only when not already connected.
    		String nome = this.interfaceBridge.getNomeJogador();
    		String servidor = this.interfaceBridge.getEnderecoServidor();
    		// A cancelled name (null) is not sent: a player with no name could not be seated.
    		String notificacao = nome == null ? "fracasso" : this.interfaceNetGames.conectar(nome, servidor);
    		
    		// Only the exact reply "sucesso" counts as success. Any other reply, including null,
    		// is reported as a connection error.
    		if("sucesso".equals(notificacao)) {
    			this.interfaceBridge.notificar("conectado com sucesso");
    			// This is where the table is first created, named after the player who connected.
    			// It is linked back to this object so it can drive the display.
    			this.mesa = new Mesa(nome);
    			this.mesa.setInterfaceJogador(this);
    			
    		}
    		else { 
    			this.interfaceBridge.notificar("erro ao conectar ao servidor");
    		}
    	}
    }

    public String escolherJogadorParaDupla(String escolha1, String escolha2, String escolha3){
        return this.interfaceBridge.escolherJogadorParaDupla(escolha1, escolha2, escolha3);
    }

    /**
     * A fresh table for the same local player, as conectar makes one, and the window back to its
     * start.
     */
    public void recomecarPartida(){
        // Only the local player's name is carried over from the old table; everything else on it
        // is dropped.
        this.mesa = new Mesa(this.mesa.getNomeJogadorLocal());
        this.mesa.setInterfaceJogador(this);
        this.interfaceBridge.setTelaInicial();
    }
    public void setOpcoesAposta(int index,boolean paus, boolean ouros, boolean copas, boolean espadas, boolean semTrunfo, boolean ativando){
        this.leilao.setApostas(index, paus, ouros, copas, espadas, semTrunfo, ativando);
    }

    public void notificar(String mensagem) {
        this.interfaceBridge.notificar(mensagem);
    }
    public void descarte(int indice) {
        this.mesa.descarte(indice);
    }
    public void fazerAposta(boolean passa, int valor, String trunfo) {
        this.mesa.fazerAposta(passa,valor,trunfo);
    }
    public boolean verificaRecomecarPartida() {
        return this.interfaceBridge.verificaRecomecarPartida();
    }
    public void limparMesa() {
        this.interfaceBridge.limparMesa();
    }
    
    public void atualizarInterfaceCartas () {
    	
    }
    
    public void enviarJogada(Jogada jogada) {
    	this.interfaceNetGames.enviarJogada(jogada);
    }
    
    public Jogador getJogadorLocal() {
        return this.mesa.getJogadorLocal();
    }

    /**
     * The table's player list is replaced by the given instances, for example the players as
     * received from the network.
     */
    public void overwriteListJogadores(ArrayList<Jogador> listaJogadoresInstanciados) {
        this.mesa.overwriteListJogadores(listaJogadoresInstanciados);
    }

    public void escolherDupla() {
       this.mesa.escolherDupla();
    }

    /**
     * Same name as the centre-card method, but it forwards to InterfaceBridge.mostrarCarta with
     * the slot index.
     */
    public void mostrarCarta(int valor, String naipe, String posicao, int indice) {
        this.interfaceBridge.mostrarCarta(valor, naipe, posicao, indice);
    }

    public void esconderCarta(String posicao, int indice) {
        this.interfaceBridge.esconderCarta(posicao, indice);
    }

    public void setBotoesAposta(boolean habilitados) {
        this.leilao.setBotoesAposta(habilitados);
    }

    /**
     * morto and posicao are passed through together with the cards, so the window can decide which
     * of them to enable.
     */
    public void habilitarCartas(boolean morto, String posicao, Carta[] cartas) {
        this.interfaceBridge.habilitarCartas(morto, posicao, cartas);
    }
    
    public void tirarCarta(String posicao, int indice) {
        this.interfaceBridge.tirarCarta(posicao, indice);
    }
    
    public void mostrarContrato(String dono, String parceiro, int valor, String trunfo) {
        this.interfaceBridge.mostrarContrato(dono,parceiro,valor,trunfo);
    }
    
    /**
     * The two trick counts are forwarded in the order given; this method does not compute or check
     * them.
     */
    public void mostrarVazas(int vazas1, int vazas2) {
        this.interfaceBridge.mostrarVazas(vazas1, vazas2);
    }
    
    public void setNomeJogador(String nome, String nome_parceiro) {
        this.interfaceBridge.setNomeJogador(nome, nome_parceiro);
    }
}
