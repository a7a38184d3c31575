/*
 * A partner-choice move: the player choosing, the player chosen, and the game's cards. The array
 * is stored by reference, so later changes to it show through getCartasDoJogo.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class EscolherDupla implements Jogada {
    
    private static final long serialVersionUID = 1L;
    protected Jogador jogadorEscolhido;
    protected Jogador jogadorEscolhendo;
    protected Carta[] cartasDoJogo;
    
    public EscolherDupla(Jogador jogador1, Jogador jogador2, Carta[] listaCartas){
        this.jogadorEscolhendo = jogador1;
        this.jogadorEscolhido = jogador2;
        this.cartasDoJogo = listaCartas;
    }
    
    public Jogador getJogadorEscolhendo(){
        return jogadorEscolhendo;
    }
    
    public Jogador getJogadorEscolhido(){
        return jogadorEscolhido;
    }
    public Carta[] getCartasDoJogo(){
        return cartasDoJogo;
    }
}
