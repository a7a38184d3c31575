/*
 * A playing card with suit, rank and owner, plus three display flags: hidden, available and
 * enabled. A new card starts hidden, available and disabled, and resetarCarta puts it back in that
 * state under a given owner.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Carta implements Jogada {

	private static final long serialVersionUID = 1L;
	protected String naipe;
	protected int valor;
	protected Jogador dono;
	protected boolean escondida;
	protected boolean disponivel;
	protected boolean habilitada;
	protected String posicao;
	
	public Carta(String naipe, int valor) {
		this.naipe = naipe;
		this.valor = valor;
                
                this.habilitada = false;
                this.escondida = true;
                this.disponivel = true;
	}
        
        public void setHabilitada(boolean habilitada) {
            // Enabling a card also uncovers it. Disabling it later does not hide it again; only
            // setEscondida or resetarCarta do that.
            if (habilitada && this.escondida) {
                this.escondida = false;
            }
            
            this.habilitada = habilitada;
        }
	
	public int getValor(){
            return this.valor;
	}
	public String getNaipe(){
            return this.naipe;
	}
	
	/**
	 * The Boolean parameter is unboxed into the primitive field, so passing null throws
	 * NullPointerException. The same holds for setDisponivel.
	 */
	public void setEscondida(Boolean escondida){
            this.escondida = escondida;
	}
	
        public Jogador getDono() {
            return this.dono;
        }
        
	public void setDisponivel(Boolean disponivel){
            this.disponivel = disponivel;
	}
	
	public void setDono(Jogador dono) {
            this.dono = dono;
	}
	
	public void resetarCarta(Jogador dono) {
            this.dono = dono;
            this.habilitada = false;
            this.disponivel = true;
            this.escondida = true;
	}
	
	public boolean getEscondida(){
            return this.escondida;
	}
	public boolean getDisponivel(){
            return this.disponivel;
	}
        
        public boolean getHabilitada() {
            return this.habilitada;
        }
}
