/*
 * A bid message sent between clients as a Jogada: the bidder's name, a value, a trump and a pass
 * flag. Value and trump are boxed and start unset, so their getters return 0 and the empty string
 * in place of null.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Aposta implements Jogada {
    
    private static final long serialVersionUID = 1L;
    /**
     * Because this is an Integer, null can mean never set; getValorAposta maps that null to 0.
     */
    protected Integer valorAposta;
    protected String trunfoAposta;
    protected String jogador;
    protected boolean passa;
    
    public Aposta(String nome){
        this.jogador = nome;
    }
    
    public void setPassa(boolean passa){
        this.passa = passa;
    }
    
    public void setValorAposta(int valor){
        this.valorAposta =valor;
    }
    
    public void setTrunfoAposta(String trunfo){
        this.trunfoAposta = trunfo;
    }
    
    public void setJogador(String jogador){
        this.jogador = jogador;
    }
    
    public boolean getPassa(){
        return this.passa;
    }
    
    public String getTrunfoAposta(){
        return this.trunfoAposta != null ? this.trunfoAposta : "";
    }
    
    public Integer getValorAposta(){
        return this.valorAposta != null ? this.valorAposta : 0;
    }
    
    public String getJogador(){
        return this.jogador;
    }
}
