import br.ufsc.inf.leobr.cliente.Jogada;

import java.util.ArrayList;

/**
 * Also a Jogada so it can travel over the proxy; two players are equal when their names match, and
 * hashCode uses only the name to stay consistent with that.
 */
public class Jogador implements Jogada {
    private static final long serialVersionUID = 1L;
    protected String nome;
    protected Carta[] cartas;
    protected Jogador parceiro;
    protected Dupla dupla;
    protected String posicaoNaMesa; // SUL, OESTE, leste, NORTE
    protected Integer vezNaOrdem; // ordem do jogador na ordem das jogadas
    protected Mesa mesa;

    public Jogador(final String nomeJogador) {
        this.nome = nomeJogador;
        // Hand is fixed at 13 slots, indexed 0 to 12.
        this.cartas = new Carta[13];
    }

    /**
     * Either the player on turn discards, or the partner of the dummy (morto) discards for the
     * dummy when it is the dummy's turn; anyone else is told it is not their turn.
     */
    public void descarte(final int indice) {
        final Jogador jogadorDaVez = this.mesa.getJogadorDaVez();
        final Jogador morto = this.mesa.getMorto();
        if (this.equals(morto)) {
            this.mesa.notificar("Você é o jogador morto!");
        } else {
            final Jogador parceiro = this.getParceiro();
            final boolean vezDoMorto = jogadorDaVez.equals(morto);
            final boolean suaVez = this.equals(jogadorDaVez);
            if (!suaVez && (!vezDoMorto || !morto.equals(parceiro))) {
                this.mesa.notificar("Não é sua vez");
            } else if (suaVez || vezDoMorto && morto.equals(parceiro)) {
                // Proceder o descarte normal ... Para ambos os fluxos o método
                // processarDescarte recebe um objeto Descarte
                final Carta carta = jogadorDaVez.getCarta(indice);
                Descarte descarte;
                if (suaVez) {
                    descarte = new Descarte(indice, this); // Novo objeto Descarte
                } else {
                    descarte = new Descarte(indice, this.mesa.getMorto());
                }
                // Marked unavailable before processing so the card cannot be enabled again by
                // definirCartasJogaveis.
                carta.setDisponivel(false);
                this.mesa.processarDescarte(descarte);
                // Applied locally first, then sent, so both sides process the same Descarte.
                this.mesa.enviarDescarte(descarte);
            }
        }
    }

    public Jogador getParceiro() {
        return this.parceiro;
    }

    public Dupla getDupla() {
        return this.dupla;
    }

    public void fazerAposta(final Boolean passe, final Integer valor,
            final String trunfo) {
        // Instancia a aposta feita pelo jogador e a validação dela.
        final Aposta aposta = new Aposta(this.getNome());
        // Value and trump are only set when not passing; a null passe throws on unboxing.
        if (passe) {
            aposta.setPassa(true);
        } else if (!passe) {
            aposta.setPassa(false);
            aposta.setValorAposta(valor);
            aposta.setTrunfoAposta(trunfo);
        }
        // Processa a aposta na mesa e a envia via Proxy
        this.mesa.processarAposta(aposta);
        this.mesa.enviarAposta(aposta);
    }

    public Carta getCarta(final Integer index) {
        return this.cartas[index];
    }

    public void receberDescarte(final Descarte descarte) {

    }

    public String getPosicaoMesa() {
        return this.posicaoNaMesa;
    }

    public String getNome() {
        return this.nome;
    }

    public void setParceiro(final Jogador parceiro) {
        this.parceiro = parceiro;
    }

    /**
     * Removes only the first element identical to the chosen player and mutates the given list.
     */
    public ArrayList<Jogador> removeListaJogadorEscolhido(
            final ArrayList<Jogador> listJogadores,
            final Jogador jogadorEscolhido) {
        for (int i = 0; i < listJogadores.size(); i++) {
            if (listJogadores.get(i) == jogadorEscolhido) {
                listJogadores.remove(i);
                break;
            }
        }
        return listJogadores;
    }

    public ArrayList<Jogador> removeJogadorLocal(
            final ArrayList<Jogador> listJogadoresRestantes) {
        for (int i = 0; i < listJogadoresRestantes.size(); i++) {
            if (listJogadoresRestantes.get(i) == this) {
                listJogadoresRestantes.remove(i);
                break;
            }
        }
        return listJogadoresRestantes;
    }

    public Jogador getJogadorEscolhendo() {
        return this;
    }

    public Carta[] getCartas() {
        return this.cartas;
    }

    public void setVezNaOrdem(final Integer vez) {
        this.vezNaOrdem = vez;
    }

    public void setPosicao(final String posicao) {
        this.posicaoNaMesa = posicao;
    }

    public Integer getOrdemNaVez() {
        return this.vezNaOrdem;
    }

    public void setCarta(final Carta carta, final Integer indice) {
        this.cartas[indice] = carta;
    }

    public void mostrarCarta(final Integer indice) {
        final Carta carta = this.getCarta(indice);
        carta.setEscondida(false);
    }

    public void setMesa(final Mesa mesa) {
        this.mesa = mesa;
    }

    /**
     * All 13 cards must be set, since a null slot throws here.
     */
    public void definirCartasJogaveis() {
        // Desabilita todas as cartas; se for a vez deste jogador, habilita as
        // disponíveis do naipe da vaza, ou todas se não houver nenhuma.
        for (int i = 0; i <= 12; i++) {
            final Carta carta = this.getCarta(i);
            carta.setHabilitada(false); // Desabilitar todas primeiro
        }
        final boolean suaVez = this.mesa.isProximoSuaVez(this);
        if (suaVez) {
            final String naipeSetado = this.mesa.getNaipeDaVaza();
            boolean haJogada = false;
            for (int i = 0; i <= 12; i++) {
                final Carta carta = this.getCarta(i);
                final String naipeDaCarta = carta.getNaipe();
                final boolean disponivel = carta.getDisponivel();
                // A null suit on the trick means this is the lead, so every available card is
                // playable.
                if (disponivel && (naipeDaCarta.equals(naipeSetado)
                        || naipeSetado == null)) {
                    carta.setHabilitada(true); // Carta jogavel pois ainda esta disponivel e é valida naipe ou então primeira jogada
                    haJogada = true;
                }
            }
            // No available card of the suit: every card still available is enabled.
            if (!haJogada) // Entrará neste if UMA única vez para cada vez que o jogador não possua carta do naipe disponível
            {
                for (int i = 0; i <= 12; i++) {
                    final Carta carta = this.getCarta(i);
                    carta.setHabilitada(carta.getDisponivel()); // Habilita todas as cartas disponíveis
                }
            }
        }
    }

    /**
     * The deck is generated by the choosing player and sent with the choice so every client deals
     * the same cards.
     */
    public void escolherDupla() {
        final Mesa aux = this.mesa;
        final Jogador jogadorEscolhido =
                this.mesa.escolherJogadorParaDupla(this);
        final Jogador jogadorEscolhendo = this;
        this.mesa.generateCartas();
        final EscolherDupla escolherDupla = new EscolherDupla(
                jogadorEscolhendo, jogadorEscolhido,
                this.mesa.getCartasEmJogo());
        this.mesa.enviarEscolherDupla(escolherDupla);
        // Restaura a mesa nos jogadores da escolha antes de processá-la
        escolherDupla.getJogadorEscolhendo().setMesa(aux);
        escolherDupla.getJogadorEscolhido().setMesa(aux);
        this.mesa.processarEscolherDupla(escolherDupla);
    }

    public void setDupla(final Dupla dupla) {
        this.dupla = dupla;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true; // Mesmo objeto
        }

        if ((obj == null) || (obj.getClass() != this.getClass())) {
            return false;
        }

        final Jogador p = (Jogador) obj;
        return this.nome.equals(p.nome);
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = (31 * hash) + (this.nome == null ? 0 : this.nome.hashCode());
        return hash;
    }
}
