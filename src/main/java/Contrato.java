/*
 * The contract that comes out of bidding: the player who holds it, its value and its trump, sent
 * together as one Jogada. Unlike Aposta, the getters return null fields as they are.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

public class Contrato implements Jogada {
    
    private static final long serialVersionUID = 1L;
    
    protected Jogador dono;
    protected Integer valor;
    protected String trunfo;
    
    public Contrato (Jogador dono, Integer valor, String trunfo){
        
    	this.dono = dono;
        this.valor = valor;
        this.trunfo = trunfo;
    }
    
    public Jogador getDono(){
        return this.dono;
    }
    
    public void setDono(Jogador dono){
        this.dono = dono;
    }
    
    public void setValor(Integer valor){
    	this.valor = valor;
    }

    public void setTrunfo(String trunfo){
    	this.trunfo = trunfo;
    }

    public String getTrunfo(){
    	return this.trunfo;
    }

    public Integer getValor(){
    	return this.valor;
    }
}
