import br.ufsc.inf.leobr.cliente.Jogada;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class Mesa implements Jogada{

	private static final long serialVersionUID = 1L;
        protected int vez;
        protected ArrayList<Jogador> jogadores;
        //recebe o time da dupla e a quantidade de vazas feitas
        protected HashMap<Dupla, Integer> vazasDosTimes;
        protected int rodada;
        //recebe a ordem na vez e o jogador
        protected HashMap<Integer, Jogador> ordemJogadores;
        protected Carta[] vazaAtual;
        protected int quantidadePasses;
        protected ArrayList<Dupla> duplas;
        protected Aposta apostaFeita;
        protected Jogador morto;	
        protected Jogador declarante;
        protected String naipeDaVaza;
        protected Contrato contrato;
        protected Carta[] cartasEmJogo;
        protected boolean isPartidaEmAndamento;
        protected Jogador jogadorLocal;
        protected InterfaceJogador interfaceJogador;
        protected Jogador primeiroJogador;
        protected Pontuacao pontuacao;
        protected InterfaceNetGames interfaceNetGames;
        protected boolean partidaVencida;
        protected int contadorDaVaza=0;
	
	public Mesa(String nomeJogadorLocal){
		vez = 0;
		jogadores = new ArrayList<Jogador>();
		vazasDosTimes = new HashMap<Dupla, Integer>();
		rodada= 0;
		vazaAtual =new Carta[4];
		jogadorLocal = new Jogador(nomeJogadorLocal);
		pontuacao = new Pontuacao(this);
		System.out.println("Estou viva!");
	}
	public Jogador getJogadorDaVez(){
		return ordemJogadores.get(vez);
	}
	public Jogador getMorto(){
		return morto;
	}
	public String getNaipeDaVaza(){
		return naipeDaVaza;
	}
	public Contrato getContrato(){
		return contrato;
	}
	public void receberAcao(Jogada jogada){
            if(jogada instanceof EscolherDupla)
                processarEscolherDupla((EscolherDupla) jogada);
            else if(jogada instanceof Descarte)
                processarDescarte((Descarte) jogada);
            else if(jogada instanceof Aposta)
                processarAposta((Aposta) jogada);
	}
        public void processarDescarte(Descarte descarte) {
        //este método executa  quando ocorre uma jogada de descarte de um jogador
        //atualiza os objetos locais
            int rodada, primeiro;
            Jogador jogador , ultimo, primeiroJogador;
            
            rodada = getRodada();
            jogador = getJogadorDeNome(descarte.getJogador());
            primeiro = getPrimeiroJogador();
            Carta carta;
            int valor;
            String naipe, posicao;
            int vazas1, vazas2;
            carta = jogador.getCarta(descarte.getIndiceCarta());
            carta.setDisponivel(false);
            valor = carta.getValor();
            naipe = carta.getNaipe();
            //este bloco é executado somente no início de cada vaza
            primeiroJogador = ordemJogadores.get(primeiro);
            // The card is read from the hand before this check, so the first card of every trick
            // resets the table and fixes the suit that must be followed. On round 0 it also turns
            // the dummy's cards face up.
            if(jogador.equals(primeiroJogador)){
                limparMesa();
                naipeDaVaza = naipe;
                if(rodada == 0){
                    //como esta carta é a primeira da vaza e da rodada, o sistema deve mostrar as cartas do morto
                    mostrarMorto();
                }
            }
            posicao = jogador.getPosicaoMesa();
            interfaceJogador.mostrarCarta(valor, naipe, posicao);
            addVazaAtual(carta);

            //verifica se o jogador é o último a jogar nesta vaza
            ultimo = ordemJogadores.get((primeiro + 3)% 4);
            if(jogador.equals(ultimo)){
                //calcula o vencedor da vaza e o adiciona
                Jogador vencedor = verificarVaza();
                Dupla duplaVencedor = vencedor.getDupla();
                incrementarVazasDosTimes(duplaVencedor);
                vazas1 = getVazasDosTimes(duplas.get(0));
                vazas2 = getVazasDosTimes(duplas.get(1));
                interfaceJogador.mostrarVazas(vazas1, vazas2);
                // The lead suit is cleared after the trick is counted, so the next first card sets
                // it again.
                naipeDaVaza = null;
                rodada++;
                this.rodada = rodada;
                //se a rodada não for a última, o sistema deve definir o vencedor da vaza como o começador da seguinte
                //e refazer a lista de cartas possíveis a serem jogadas.
                if(rodada < 13){
                    // This calls verificarVaza again on the same trick, so vazaAtual and
                    // contadorDaVaza must not be cleared before it runs. It then puts the trick
                    // winner in vez and primeiroJogador and resets contadorDaVaza to 0.
                    definirOrdemJogadores(false);
                    atualizarCartas();
                    definirCartasJogaveis();
                }else{
                    //se a rodada for a última, calcula- se a pontuação do time e inicia-se uma nova partida
                    partidaVencida = pontuacao.calcularPontuacao();
                    if(partidaVencida)
                        setPartidaVencida(true);
                    else{
                        //o bloco abaixo só é executado se a cada nova rodada não se chegar ao fim da partida
                        embaralhar();
                        // The next hand starts at round 0, with an empty trick and both pairs at 0 tricks.
                        this.rodada = 0;
                        contadorDaVaza = 0;
                        for(Dupla dupla : duplas)
                            vazasDosTimes.put(dupla, 0);
                        interfaceJogador.mostrarVazas(0, 0);
                        prepararAMesa();
                        setContrato(null);
                        setApostaFeita(null);
                        definirApostasPossiveis();
                    }
                }
            }else{
                // Only the turn moves here. The leader stays the same until all four cards of the
                // trick have been played.
                vez = (vez+1)%4;
                atualizarCartas();
                //se a vaza não foi completada, o sistema deve atualizar a lista de cartas possíveis a serem jogadas.
                definirCartasJogaveis();
            }
            // A won match has no next turn, and its table may already be back at the start.
            if(!partidaVencida)
                interfaceJogador.mostrarVez(getJogadorDaVez().getNome());
	}
	public int getRodada(){
            return rodada;
	}
	public void processarAposta(Aposta aposta) {
            //este método executa sempre que ocorre uma aposta por parte de algum jogador
            //as variáveis de controle são atualizadas de acordo com esta aposta
            boolean passa;
            passa = aposta.getPassa();
            String trunfo;
            int valor;
            ArrayList<Jogador> jogadores = this.jogadores;
            String nome;
            Jogador dono = null;
            if(passa == false){
               trunfo = aposta.getTrunfoAposta();
               valor = aposta.getValorAposta();
               for(int i = 0; i<=3; i++)
               {
                  if (jogadores.get(i).getNome().equals(aposta.getJogador()))
                  {
                     dono = jogadores.get(i);
                  }
               }
               // dono stays null if no player has the bid's name, and this line would then throw.
               nome = dono.getNome();
               interfaceJogador.mostrarAposta(nome, valor, trunfo);
               setApostaFeita(aposta);
               quantidadePasses = 0;
               vez = (vez + 1)% 4;
               definirApostasPossiveis();
            }else if(passa == true){
               quantidadePasses++;
               // Three passes in a row after a real bid close the bidding. A new bid resets the
               // count to 0. Passes made while apostaFeita is still null never form a contract.
               if(quantidadePasses >= 3 && apostaFeita != null){
                  trunfo = apostaFeita.getTrunfoAposta();
                  valor = apostaFeita.getValorAposta();
                  for(int i = 0; i<=3; i++){
                     if (jogadores.get(i).getNome().equals(apostaFeita.getJogador()))
                        dono = jogadores.get(i);
                  }
                  contrato = new Contrato(dono, valor, trunfo);
                  //Aqui avisa para cada jogador quem é o declarante e quem é o morto
                  Jogador parceiro = dono.getParceiro();
                  interfaceJogador.mostrarContrato(dono.getNome(), parceiro.getNome(), valor, trunfo );
                  declarante = dono;
                  morto = parceiro;
                  // vez is still on the third passer, the declarant's right-hand player. Moving it
                  // two seats lands on the declarant's left-hand player, who leads the first trick.
                  vez = (vez +2)%4;
                  setPrimeiroJogador(vez);
                  interfaceJogador.setBotoesAposta(false);
                  definirCartasJogaveis();
               }else{
                  vez = (vez + 1)% 4;
                  definirApostasPossiveis();
               }
            }
            interfaceJogador.mostrarVez(getJogadorDaVez().getNome());
	}
	public void processarEscolherDupla(EscolherDupla duplaEscolhida){
            //este método executa sempre que o jogador escolhe a dupla para uma nova partida
            //as variáveis de controle são atualizadas de acordo com esta escolha
            Jogador jogador1 = duplaEscolhida.getJogadorEscolhendo();
            Jogador jogador2 = duplaEscolhida.getJogadorEscolhido();
            jogador1 = getJogadorLocalDeMesmoNome(jogador1);
            jogador2 = getJogadorLocalDeMesmoNome(jogador2);
            Jogador auxJogador;
            String nome1;
            String nome2;
            // The choosing player takes seat 0 and the chosen partner takes seat 2, so partners
            // sit opposite each other. Seats 1 and 3 go to the other two players.
            Dupla dupla1 = new Dupla(jogador1, jogador2);
            registrarDupla(dupla1);
            jogador1.setParceiro(jogador2);
            jogador2.setParceiro(jogador1);
            jogador1.setDupla(dupla1);
            jogador2.setDupla(dupla1);
            addOrdemJogador(0, jogador1);
            jogador1.setVezNaOrdem(0); 
            addOrdemJogador(2, jogador2);
            jogador2.setVezNaOrdem(2);
            ArrayList<Jogador>lista = new ArrayList<Jogador>(jogadores);
            lista.remove(jogador1);
            lista.remove(jogador2);
            jogador1 = lista.get(0);
            jogador2 = lista.get(1);
            nome1 = jogador1.getNome();
            nome2 = jogador2.getNome();
            // The other two players are ordered by name, with the later name taking seat 1. Every
            // client gets the same seating this way, whoever receives the move.
            if(nome1.compareTo(nome2) < 0){
               auxJogador = jogador2;
               jogador2 = jogador1;
               jogador1 = auxJogador;
            }
            Dupla dupla2 = new Dupla(jogador1, jogador2);
            jogador1.setParceiro(jogador2);
            jogador2.setParceiro(jogador1);
            jogador1.setDupla(dupla2);
            jogador2.setDupla(dupla2);
            addOrdemJogador(1, jogador1);
            jogador1.setVezNaOrdem(1);
            addOrdemJogador(3, jogador2);
            jogador2.setVezNaOrdem(3);
            registrarDupla(dupla2);
            // The dealt deck comes inside the move, so every client deals from the same card
            // order.
            Carta[] listaCartas = duplaEscolhida.getCartasDoJogo();
            setCartasEmJogo(listaCartas);
            // Seat 0, the choosing player, opens the bidding; the first trick is led by the
            // declarant's left-hand player once the contract is made.
            definirOrdemJogadores(true);
            prepararAMesa();
            definirApostasPossiveis();
            interfaceJogador.setNomeJogador(jogadorLocal.getNome(), jogadorLocal.getParceiro().getNome());
	}
	public boolean getIsPartidaEmAndamento() {
		return isPartidaEmAndamento;
	}
        public String getNomeJogadorLocal(){
            return jogadorLocal.getNome();
        }
	public Jogador getJogadorLocal(){
		return jogadorLocal;
	}

	public void overwriteListJogadores(ArrayList<Jogador> listaJogadoresInstanciados) {
		jogadores = listaJogadoresInstanciados;
		// Called as every client learns that a match starts; it runs until a pair wins it.
		isPartidaEmAndamento = true;
		for(int i=0; i<=3; i++){
			jogadores.get(i).setMesa(this);
		}
	}
	public void generateCartas() {
		Carta[] auxCartas = instanciarCartas();
		auxCartas = shuffleListaCartas(auxCartas);
		setCartasEmJogo(auxCartas);
	}
	/**
	 * This is a Fisher-Yates shuffle done in place. The array passed in is changed and also
	 * returned. For 52 cards the loop makes 51 swaps, and each position i swaps with a random
	 * index from 0 to i.
	 */
	public Carta[] shuffleListaCartas(Carta[] listaCartas){
            //embaralha a lista de cartas recebida
            int tamanho = listaCartas.length;
            int aux;
            Carta temp;
            Random random = new Random();
            for(int i = tamanho -1; i >0; i--){
               aux = random.nextInt(i + 1);
               temp = listaCartas[i];
               listaCartas[i] = listaCartas[aux];
               listaCartas[aux] = temp;
            }
            return listaCartas;
	}
	public void setCartasEmJogo(Carta[] listaCartas) {
		cartasEmJogo = listaCartas;
	}	
	public int getVez(){
            return vez;
	}
	public void setJogadorLocal(Jogador jogador) {
		jogadorLocal = jogador;
	}
	public HashMap<Integer, Jogador> getOrdemJogadores(){
		return ordemJogadores;
	}
	public boolean isProximoSuaVez(){
            //verifica se a jogador local é o próximo jogador a dar uma jogada
            if(vez == jogadorLocal.getOrdemNaVez())
                    return true;
            return false;
	}
        public boolean isProximoSuaVez(Jogador jogador){
            //verifica se o jogador informado é o próximo jogador a dar uma jogada
            if(vez == jogador.getOrdemNaVez())
                    return true;
            return false;
	}
	public void definirOrdemJogadores(boolean inicio){
            //esta método é chamado a cada fim de vaza ou durante o inicio da partida
            if(inicio){
                //define a ordem parcial dos jogadores, ou seja usa-se a ordem na vez
                vez = 0;
               setPrimeiroJogador(0);
            }else{
               //define o começador da vaza como o ganhador da última vaza
                Jogador ganhador = verificarVaza();
                int vezDoGanhador = getVezDeJogador(ganhador);
                setVez(vezDoGanhador);
                setPrimeiroJogador(vezDoGanhador);
                contadorDaVaza = 0;
            }
	}
	public void setVez(int indice){
		vez = indice;
	}
	public int getVezDeJogador(Jogador jogador){
		for(int i = 0; i<=3; i++)
			if(jogador.equals(ordemJogadores.get(i)))
				return i;
		return -1;
	}
	public void addOrdemJogador(int posicao, Jogador jogador) {
            if(ordemJogadores == null)
                ordemJogadores = new HashMap<Integer, Jogador>();
            ordemJogadores.put(posicao, jogador);
	}
	public ArrayList<Jogador> getListaJogadores(){
		return jogadores;
	}
	public void prepararAMesa() {
            Jogador jogadorLocal = getJogadorLocal();
            //define a posição do jogador local e seu parceiro
            jogadorLocal.setPosicao("Sul");

            Jogador parceiro = jogadorLocal.getParceiro();
            parceiro.setPosicao("Norte");

            
            Jogador jogador;
            Carta carta;
            int vez;
            int valorMod;
            vez = jogadorLocal.getOrdemNaVez();
            // Seats are placed relative to the local player, who is always shown as South. The
            // next seat is shown as West and the seat three ahead as East.
            valorMod = (vez+1)%4;
            jogador = this.getJogadorNaVez(valorMod);
            jogador.setPosicao("Oeste");
            valorMod = (vez+3)%4;
            jogador = this.getJogadorNaVez(valorMod);
            jogador.setPosicao("Leste");
            
            // Card indexes i*13 to i*13+12 of cartasEmJogo go to seat i. For example, seat 2 gets
            // cards 26 to 38. The deck must have at least 52 entries.
            for(int i=0; i<=3; i++){
                jogador = getJogadorNaVez(i);
               for(int j=0; j<=12; j++){
                  carta = getCartaEmJogo(i*13+j);
                  jogador.setCarta(carta, j);
                  carta.resetarCarta(jogador);
               }
            }
            for(int j=0; j<=12; j++){
                jogadorLocal.mostrarCarta(j);
             }
            atualizarCartas();
           }
	public Jogador getJogadorNaVez(int vez){
		return ordemJogadores.get(vez);
	}
	public Carta[] getCartasEmJogo(){
            return cartasEmJogo;
	}
	public Carta getCartaEmJogo(int indice){
		return cartasEmJogo[indice];
	}
        /**
         * The first card starts as the winner. The first trump played beats any non-trump, and
         * after that only a higher card of the current winner's suit takes over. Playing off-suit
         * never wins.
         */
        public Jogador verificarVaza() {
            Contrato contrato = getContrato();
            String trunfo = contrato.getTrunfo();
            boolean temTrunfo = false;
            Carta cartaMaior, carta;
            String naipeMaior, naipe;
            int valorCarta, valorCartaMaior;
            //a primeira carta jogada na vaza começa como a maior
            cartaMaior = getCartaDaVaza(0);
            naipeMaior = cartaMaior.getNaipe();
            if(naipeMaior.equalsIgnoreCase(trunfo))
               temTrunfo = true;
            // Starting at 0 compares the first card with itself, which changes nothing. All four
            // slots must be filled before this runs.
            for(int i = 0; i<=3; i++){
               carta = getCartaDaVaza(i);
               naipe = carta.getNaipe();
               // The deck is built with lowercase suit names, while the bidding uses capitalized
               // ones, so the trump is matched ignoring case. SemTrunfo matches no suit.
               if(carta.naipe.equalsIgnoreCase(trunfo) && !temTrunfo){
                  cartaMaior = carta;
                  temTrunfo = true;
               }else{
                  naipeMaior = cartaMaior.getNaipe();
                  valorCarta = carta.getValor();
                  valorCartaMaior = cartaMaior.getValor();
                  if(naipe.equals(naipeMaior) && valorCarta > valorCartaMaior){
                     cartaMaior = carta;
                  }
               }
            }
            return cartaMaior.getDono();
	}
	public Carta[] getVazaAtual(){
            return vazaAtual;
	}
	public Carta getCartaDaVaza(int indice){
		return vazaAtual[indice];
	}
	public Integer getVazasDosTimes(Dupla dupla) {
		return vazasDosTimes.get(dupla);
	}
	public void notificar(String mensagem) {
		interfaceJogador.notificar(mensagem);
	}

	public void descarte(int indice) {
		jogadorLocal.descarte(indice);
	}

	public void registrarDupla(Dupla dupla) {
		if(duplas == null)
			duplas = new ArrayList<Dupla>();
		vazasDosTimes.put(dupla, 0);
		duplas.add(dupla);
	}

	public int getQuantidadePasses() {
		return quantidadePasses;
	}

	public void addVazaAtual(Carta carta) {
		// contadorDaVaza goes back to 0 in definirOrdemJogadores(false) and when the next hand is
		// dealt. A fifth card added before that reset would go past the 4-slot array.
		vazaAtual[contadorDaVaza] = carta;
		contadorDaVaza++;
	}

	public void incrementarVazasDosTimes(Dupla dupla) {
		Integer vazas = vazasDosTimes.get(dupla);
		// This throws if the pair was never registered with registrarDupla, because the lookup
		// returns null.
		vazasDosTimes.put(dupla, vazas+1);
	}

	public void enviarEscolherDupla(EscolherDupla escolherDupla) {
            // The players' table references are cleared before the move is sent.
            // processarEscolherDupla looks the players up again in the local list when the move
            // arrives.
            escolherDupla.getJogadorEscolhendo().setMesa(null);
            escolherDupla.getJogadorEscolhido().setMesa(null);
            interfaceJogador.enviarJogada(escolherDupla);
	}

	public boolean verificaRecomecarPartida() {
		return interfaceJogador.verificaRecomecarPartida();
	}

	public void fazerAposta(boolean passa, int valor, String trunfo) {
            jogadorLocal.fazerAposta(passa, valor, trunfo);	
	}
	public void setApostaFeita(Aposta aposta) {
		this.apostaFeita = aposta;
	}
	public Aposta getApostaFeita() {
		return this.apostaFeita;
	}

	/**
	 * All bid options from 1 to 7 are turned off first. Then, only for the player whose turn it
	 * is, every value above the current bid is turned on. At the same value, only the suits ranked
	 * above the current trump are turned on. For example, a bid of 3 Ouros allows 3 Copas, 3
	 * Espadas and the last option, plus every option from 4 to 7.
	 */
	public void definirApostasPossiveis() {
            int i, valor;
            for(i=1; i<=7; i++)
               interfaceJogador.setOpcoesAposta(i, false, false, false, false, false, false);
            interfaceJogador.setBotoesAposta(false);
            boolean suaVez;
            suaVez = isProximoSuaVez();
            if(suaVez){
               interfaceJogador.setBotoesAposta(true);
               // With no bid yet the value is 0 and the trump is empty, so no same-value row is
               // touched and every value from 1 to 7 is offered.
               valor = apostaFeita!= null? apostaFeita.getValorAposta(): 0;
               String trunfo = apostaFeita!= null? apostaFeita.getTrunfoAposta() : "";
   
               for(i=valor+1; i<=7; i++)
                  interfaceJogador.setOpcoesAposta(i, true, true, true, true, true, true);
               if(trunfo.equals("Paus"))
                  interfaceJogador.setOpcoesAposta(valor, false, true, true, true, true, true);
               else if(trunfo.equals("Ouros"))
                  interfaceJogador.setOpcoesAposta(valor, false, false, true, true, true, true);
               else if(trunfo.equals("Copas"))
                  interfaceJogador.setOpcoesAposta(valor, false, false, false, true, true, true);
               else if(trunfo.equals("Espadas"))
                  interfaceJogador.setOpcoesAposta(valor, false, false, false, false, true, true);
            }
	}

	public int getPrimeiroJogador(){
		return primeiroJogador.getOrdemNaVez();
	}

	public void setPrimeiroJogador(int vez){
		primeiroJogador = ordemJogadores.get(vez);
	}

	public void definirCartasJogaveis() {
       jogadorLocal.definirCartasJogaveis();
       //exibe para o jogador local as cartas que ele pode jogar
       interfaceJogador.habilitarCartas(false, "Sul", jogadorLocal.getCartas());
       // This only holds on the declarant's client, where the dummy is the local player's partner.
       // There the declarant also gets to choose the dummy's cards.
       if(morto.equals(jogadorLocal.getParceiro())){
          morto.definirCartasJogaveis();
          //exibe as cartas possíveis a serem jogadas pelo morto para o declarante
          interfaceJogador.habilitarCartas(true, morto.getPosicaoMesa(), morto.getCartas());
       }
    }

	public void setContrato( Contrato contrato) {
		this.contrato = contrato;
	}

	public void enviarDescarte(Descarte descarte) {
             interfaceJogador.enviarJogada(descarte);
	}

	public void enviarAposta(Aposta aposta) {
             interfaceJogador.enviarJogada(aposta);
	}

	public void setPartidaVencida(boolean partidaVencida) {
             this.partidaVencida = partidaVencida;
             this.isPartidaEmAndamento = !partidaVencida;
	}

	public void embaralhar() {
             // Seeded from the deck's current order, which all four clients share, so every client
             // deals the same next hand.
             long semente = 0;
             for(Carta carta : cartasEmJogo)
                 semente = semente * 31 + carta.getNaipe().hashCode() + carta.getValor();
             Collections.shuffle(Arrays.asList(cartasEmJogo), new Random(semente));
	}

	public Carta[] instanciarCartas(){
     //gera a lista de Cartas
            Carta[] listaCartas = new Carta[52];
            Carta auxCarta;
            // Inside each suit, index 0 is the ace with value 14, and indexes 10 to 12 get values
            // 11 to 13. The other indexes get value i+1, so aces rank highest when tricks are
            // compared.
            for(int i = 0; i<=12; i++){
                if(i == 0)
                    auxCarta = new Carta("paus",14);
                else if(i == 10)
                    auxCarta = new Carta("paus",11);
                else if(i == 11)
                    auxCarta = new Carta("paus",12);
                else if(i == 12)
                    auxCarta = new Carta("paus",13);
                else
                    auxCarta = new Carta("paus",i+1);
                listaCartas[i] = auxCarta;
            }
            for(int i = 0; i<=12; i++){
                 if(i == 0)
                     auxCarta = new Carta("ouros",14);
                 else if(i == 10)
                     auxCarta = new Carta("ouros",11);
                 else if(i == 11)
                     auxCarta = new Carta("ouros",12);
                 else if(i == 12)
                     auxCarta = new Carta("ouros",13);
                 else
                     auxCarta = new Carta("ouros",i+1);
                 listaCartas[13+i] = auxCarta;
            }
            for(int i = 0; i<=12; i++){
                 if(i == 0)
                     auxCarta = new Carta("copas",14);
                 else if(i == 10)
                     auxCarta = new Carta("copas",11);
                 else if(i == 11)
                     auxCarta = new Carta("copas",12);
                 else if(i == 12)
                     auxCarta = new Carta("copas",13);
                 else
                     auxCarta = new Carta("copas",i+1);
                 listaCartas[26+i] = auxCarta;
            }
            for(int i = 0; i<=12; i++){
                 if(i == 0)
                     auxCarta = new Carta("espadas",14);
                 else if(i == 10)
                     auxCarta = new Carta("espadas",11);
                 else if(i == 11)
                     auxCarta = new Carta("espadas",12);
                 else if(i == 12)
                     auxCarta = new Carta("espadas",13);
                 else
                     auxCarta = new Carta("espadas",i+1);
                 listaCartas[39+i] = auxCarta;
            }
            return listaCartas;
	}

	public void escolherDupla() {
		jogadorLocal.escolherDupla();
	}

	public void setInterfaceJogador(InterfaceJogador interfaceJogador) {
            this.interfaceJogador = interfaceJogador;
	}

    public Jogador escolherJogadorParaDupla(Jogador jogadorEscolhendo) {
       int counter = 1;
       String escolha1="", escolha2="", escolha3="";

       for (int i=0; i<=3; i++) {
           // Players are compared by reference, so jogadorEscolhendo must be one of the objects in
           // the jogadores list. Otherwise four choices come up and the error is reported.
           if(jogadores.get(i) != jogadorEscolhendo){
               if(counter == 1)
                   escolha1 = jogadores.get(i).getNome();
               else if(counter == 2)
                   escolha2 = jogadores.get(i).getNome();
               else if(counter == 3)
                   escolha3 = jogadores.get(i).getNome();
               else
                   interfaceJogador.notificar("erro na escolha de dupla");
               counter++;
           }
        }
        // If the name returned matches no player, null is returned.
        String escolhido = interfaceJogador.escolherJogadorParaDupla(escolha1, escolha2, escolha3);
        for(int i =0; i<=3; i++){
            if(escolhido.equals(jogadores.get(i).getNome()))
                return jogadores.get(i);
	}
        return null;
    }

	public void atualizarCartas() {
        for(int i=0; i<4;i++)
        {
            // An unavailable card is one already played and is removed from view. A hidden card
            // shows its back, and any other card shows its face.
            Jogador jogador = ordemJogadores.get(i);
            Carta [] cartas = jogador.getCartas();
            for(int j = 0; j<13; j++)
            {
                Carta carta = cartas[j];
                if(!carta.getDisponivel())
                {
                    interfaceJogador.tirarCarta(jogador.getPosicaoMesa(), j);
                }else if(carta.getEscondida())
                {
                    interfaceJogador.esconderCarta(jogador.getPosicaoMesa(), j);
                }else
                {
                    interfaceJogador.mostrarCarta(carta.getValor(), carta.getNaipe(), jogador.getPosicaoMesa(), j);
                }
            }

        }
	}
	public Jogador getJogadorLocalDeMesmoNome(Jogador jogador){
            for(int i=0; i<=3; i++){
               if(jogadores.get(i).equals(jogador))
                  return jogadores.get(i);
            }
            return null;
	}
	public void limparMesa() {
            interfaceJogador.limparMesa();
	}
	public void mostrarMorto() {
            Carta[] cartas = morto.getCartas();
            Carta carta;
            for(int i=0; i<=12; i++){
               // This only unhides the dummy's cards. They appear on screen at the next
               // atualizarCartas call.
               carta = cartas[i];
               carta.setEscondida(false);
            }
	}

	public void recomecarPartida() {
		interfaceJogador.recomecarPartida();
	}

	public Jogador getJogadorDeNome(String nome) {
           for(int i=0; i<=3; i++){
              if(nome.equals(jogadores.get(i).getNome()))
                 return jogadores.get(i);
           }
           return null;
	}
}
