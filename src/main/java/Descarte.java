/*
 * A discard move: the index of the card and the discarding player. The player is kept by name
 * only, taken through getNome, so a null Jogador throws NullPointerException.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Descarte implements Jogada {
    
    protected int indice_carta;
    protected String jogador;
    
    private static final long serialVersionUID = 1L;
    
    public Descarte(int indice_carta, Jogador jogador) {
	this.indice_carta = indice_carta;
        this.jogador = jogador.getNome();
    }
    
    public void setIndiceCarta(int indice_carta) {
	this.indice_carta = indice_carta;
    }
    
    public void setJogador(Jogador jogador) {
        this.jogador = jogador.getNome();
    }
    
    public String getJogador() {
        return this.jogador;
    }
    
    public int getIndiceCarta() {
	return this.indice_carta;
    }
}
