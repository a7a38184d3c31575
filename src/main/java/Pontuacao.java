/*
 * Tracks each pair's points in the current game and its game wins, and scores a finished hand.
 * calcularPontuacao reads the contract and the declaring pair's tricks from Mesa, adds the points,
 * and at 100 or more records a game win and clears every pair's game points. A second win ends the
 * match and may restart it through Mesa. Pairs with no entry read as zero in both maps.
 */
import java.util.HashMap;

public class Pontuacao{
	protected HashMap<Dupla,Integer> pontuacaoDoJogo;
	protected HashMap<Dupla,Integer> vitorias;
	protected Mesa mesa;

	public Pontuacao(Mesa mesa){
		this.pontuacaoDoJogo = new HashMap<Dupla,Integer>();
		this.vitorias = new HashMap<Dupla,Integer>();
		this.mesa = mesa;
	}

	/**
	 * A pair with no entry starts at the given points; otherwise they are added, so 60 then 40
	 * gives 100.
	 */
	public void adicionarPontuacaoDoJogo(Dupla dupla, Integer pontuacao){
		if(pontuacaoDoJogo.get(dupla) == null){
			pontuacaoDoJogo.put(dupla,pontuacao);
		}
		else{
			Integer aux = pontuacaoDoJogo.get(dupla);
			aux = aux + pontuacao;
			pontuacaoDoJogo.put(dupla,aux);
		}
	}

	public Integer getPontuacaoDoJogo(Dupla dupla){
		return pontuacaoDoJogo.get(dupla) == null ? 0 : pontuacaoDoJogo.get(dupla);
	}

	/**
	 * The first win stores 1 and any later call stores 2, so the stored count never goes above 2.
	 */
	public void incrementarVitorias(Dupla dupla){
		if(vitorias.get(dupla) == null){
			vitorias.put(dupla,1);
		}else{
			vitorias.put(dupla,2);
		}
	}

	public Integer getVitorias(Dupla dupla){
		return vitorias.get(dupla) == null ? 0 : vitorias.get(dupla);
	}

	/**
	 * Only game points are cleared and wins are kept, so the next game starts from zero for both
	 * pairs.
	 */
	public void resetarPontuacoes(){
		pontuacaoDoJogo.clear();
	}

	public Boolean calcularPontuacao(){
		Contrato contrato = mesa.getContrato();
		Jogador jogador = contrato.getDono();
		Dupla dupla = jogador.getDupla();
		int vazas = mesa.getVazasDosTimes(dupla);
		int valor = contrato.getValor();
		int pontuacao = 0;
		boolean partidaVencida = false;
		String nome1 = dupla.getJogador1().getNome();
		String nome2 = dupla.getJogador2().getNome();

		//Calculo da pontuacao
		// The contract's value is the bid level: it needs 6 + valor tricks.
		if(vazas - 6 - valor >= 0){
			String trunfo = contrato.getTrunfo();
			// Counts every trick beyond six, so overtricks score too: 9 tricks in Copas gives 3 ×
			// 30 = 90.
			int contratados = vazas - 6;
			if(trunfo.equals("SemTrunfo")){
				// Depends on the contract value rather than tricks taken; value 2 gives 40 + 30 =
				// 70.
				pontuacao = 40 + 30 * (valor - 1);
			}else if(trunfo.equals("Copas") || trunfo.equals("Espadas")){
				pontuacao = 30 * contratados;
			}else if(trunfo.equals("Paus") || trunfo.equals("Ouros")){
				pontuacao = 20 * contratados;
			}
			mesa.notificar("A dupla " +  nome1 + " e " + nome2 + " conseguiu " + Integer.toString(pontuacao) + " pontos!");
			adicionarPontuacaoDoJogo(dupla,pontuacao);
			int pontuacaoDoJogo = getPontuacaoDoJogo(dupla);
			//Vitoria do jogo; duas vitorias vencem a partida
			if(pontuacaoDoJogo >= 100){
				incrementarVitorias(dupla);
				resetarPontuacoes();
				mesa.notificar("Este jogo foi vencido por " + nome1 + " e " + nome2);
				int vitorias = getVitorias(dupla);
				if(vitorias > 1){
					mesa.notificar("Vitoria de " + nome1 + " e " + nome2 + "!");
					partidaVencida = true;
					boolean recomecar = mesa.verificaRecomecarPartida();
					if(recomecar){
						mesa.recomecarPartida();
					}
				}
			}			
		}
		else{
			mesa.notificar("O contrato não foi cumprido!");
		}
		// True only when this hand brought the pair's second game win; a failed contract adds no
		// points to anyone.
		return partidaVencida;
	}
}
