/*
 * Swing window for the auction phase: a row of seven bid-count buttons, a row of four suits plus a
 * no-trump option, and Apostar/Passar buttons. The caller uses setApostas to record, for each
 * count, which suits may go with it and to enable that count's button. Clicking a count enables
 * only the suits allowed for it. Apostar reads the chosen pair and passes it to the player object;
 * Passar sends a pass. setAllDisabled and setBotoesAposta let the caller lock the controls between
 * turns.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

public class InterfaceLeilao implements Jogada{
	
	private static final long serialVersionUID = 1L;
	private JFrame frame;
	/**
	 * Only one count can be selected at a time, because all seven count buttons share this group.
	 */
	private final ButtonGroup buttonGroupNumero = new ButtonGroup();
	/**
	 * Only one trump option can be selected at a time: the four suits and no-trump.
	 */
	private final ButtonGroup buttonGroupTrunfo = new ButtonGroup();
	protected JRadioButton rdbtnVazas1;
	protected JRadioButton rdbtnVazas2;
	protected JRadioButton rdbtnVazas3;
	protected JRadioButton rdbtnVazas4;
	protected JRadioButton rdbtnVazas5;
	protected JRadioButton rdbtnVazas6;
	protected JRadioButton rdbtnVazas7;
	protected JRadioButton rdbtnPaus;
	protected JRadioButton rdbtnOuros;
	protected JRadioButton rdbtnCopas;
	protected JRadioButton rdbtnEspadas;
	protected JRadioButton rdbtnSemTrunfo;
	protected JButton btnApostar;
	protected JButton btnPassar;
	/**
	 * Maps a bid count (1 to 7) to five flags in the order paus, ouros, copas, espadas, no-trump.
	 * setApostas fills it, and each count button's listener reads it.
	 */
	protected HashMap<Integer, boolean[]> valoresAposta;
	protected InterfaceJogador interfaceJogador;
	

	/**
	 * Instancia uma nova imagem gráfica de uma mesa de leilão
	 * 
	 * @param interfaceJogador
	 *            Instância da classe que representa o jogador
	 */
	public InterfaceLeilao(InterfaceJogador interfaceJogador) {
		this.interfaceJogador = interfaceJogador;
		valoresAposta = new HashMap<Integer, boolean[]>();
		// initialize creates the frame, so it must run before the frame is shown on the next line.
		initialize();
		frame.setVisible(true);
	}
	
	/**
	 * The dialog is modal, so setVisible blocks the caller until the user closes it.
	 */
	private void dialogMensage(String tipo){
		JDialog dialog = new JDialog(frame, tipo, true);
		dialog.setLocationRelativeTo(frame);
		dialog.setMinimumSize(new Dimension(200,150));
		JPanel panelMensagem = new JPanel();
		JTextArea mensagem = new JTextArea("ação: ".concat(tipo));
		panelMensagem.add(mensagem);
		dialog.add(panelMensagem);
		dialog.setVisible(true);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(200, 200, 900, 600);
		// Closing this auction window exits the whole application, not just this window.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// The window has three equal rows, from top to bottom: bid counts, trump options, and the
		// action buttons.
		frame.getContentPane().setLayout(new GridLayout(3, 1, 0, 0));
		
		JPanel panel = new JPanel();
		frame.getContentPane().add(panel);
		
		rdbtnVazas1 = new JRadioButton("1");
		// The count buttons start disabled. setApostas enables one only after it has stored that
		// count's flags, so the lookup in the listener has data to read.
		rdbtnVazas1.setEnabled(false);
		rdbtnVazas1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Enables each suit according to the stored flag for this count. For example,
				// setApostas(1, true, false, false, true, false, true) enables Paus and Espadas
				// and disables the rest. A suit picked earlier stays selected even if it is
				// disabled here.
				boolean[] flags = valoresAposta.get(1);
				rdbtnPaus.setEnabled(flags[0]);
				rdbtnOuros.setEnabled(flags[1]);
				rdbtnCopas.setEnabled(flags[2]);
				rdbtnEspadas.setEnabled(flags[3]);
				rdbtnSemTrunfo.setEnabled(flags[4]);
			}
		});
		buttonGroupNumero.add(rdbtnVazas1);

		rdbtnVazas2 = new JRadioButton("2");
		rdbtnVazas2.setEnabled(false);
		rdbtnVazas2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean[] flags = valoresAposta.get(2);
				rdbtnPaus.setEnabled(flags[0]);
				rdbtnOuros.setEnabled(flags[1]);
				rdbtnCopas.setEnabled(flags[2]);
				rdbtnEspadas.setEnabled(flags[3]);
				rdbtnSemTrunfo.setEnabled(flags[4]);
				}
		});
		buttonGroupNumero.add(rdbtnVazas2);

		rdbtnVazas3 = new JRadioButton("3");
		rdbtnVazas3.setEnabled(false);
		rdbtnVazas3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean[] flags = valoresAposta.get(3);
				rdbtnPaus.setEnabled(flags[0]);
				rdbtnOuros.setEnabled(flags[1]);
				rdbtnCopas.setEnabled(flags[2]);
				rdbtnEspadas.setEnabled(flags[3]);
				rdbtnSemTrunfo.setEnabled(flags[4]);
				}
		});
		buttonGroupNumero.add(rdbtnVazas3);

		rdbtnVazas4 = new JRadioButton("4");
		rdbtnVazas4.setEnabled(false);
		rdbtnVazas4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean[] flags = valoresAposta.get(4);
				rdbtnPaus.setEnabled(flags[0]);
				rdbtnOuros.setEnabled(flags[1]);
				rdbtnCopas.setEnabled(flags[2]);
				rdbtnEspadas.setEnabled(flags[3]);
				rdbtnSemTrunfo.setEnabled(flags[4]);
				}
		});
		buttonGroupNumero.add(rdbtnVazas4);

		rdbtnVazas5 = new JRadioButton("5");
		rdbtnVazas5.setEnabled(false);
		rdbtnVazas5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean[] flags = valoresAposta.get(5);
				rdbtnPaus.setEnabled(flags[0]);
				rdbtnOuros.setEnabled(flags[1]);
				rdbtnCopas.setEnabled(flags[2]);
				rdbtnEspadas.setEnabled(flags[3]);
				rdbtnSemTrunfo.setEnabled(flags[4]);
				}
		});
		buttonGroupNumero.add(rdbtnVazas5);

		rdbtnVazas6 = new JRadioButton("6");
		rdbtnVazas6.setEnabled(false);
		rdbtnVazas6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean[] flags = valoresAposta.get(6);
				rdbtnPaus.setEnabled(flags[0]);
				rdbtnOuros.setEnabled(flags[1]);
				rdbtnCopas.setEnabled(flags[2]);
				rdbtnEspadas.setEnabled(flags[3]);
				rdbtnSemTrunfo.setEnabled(flags[4]);
				}
		});
		buttonGroupNumero.add(rdbtnVazas6);

		rdbtnVazas7 = new JRadioButton("7");
		rdbtnVazas7.setEnabled(false);
		rdbtnVazas7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean[] flags = valoresAposta.get(7);
				rdbtnPaus.setEnabled(flags[0]);
				rdbtnOuros.setEnabled(flags[1]);
				rdbtnCopas.setEnabled(flags[2]);
				rdbtnEspadas.setEnabled(flags[3]);
				rdbtnSemTrunfo.setEnabled(flags[4]);
				}
		});
		buttonGroupNumero.add(rdbtnVazas7);
		panel.setLayout(new GridLayout(1, 7, 0, 0));

		panel.add(rdbtnVazas1);
		panel.add(rdbtnVazas2);
		panel.add(rdbtnVazas3);
		panel.add(rdbtnVazas4);
		panel.add(rdbtnVazas5);
		panel.add(rdbtnVazas6);
		panel.add(rdbtnVazas7);

		JPanel panel_1 = new JPanel();
		frame.getContentPane().add(panel_1);
		// Zero rows means as many rows as needed, five columns wide. The four suit panels and
		// no-trump fill exactly one row.
		panel_1.setLayout(new GridLayout(0, 5, 0, 0));
		
		JPanel panelPaus = new JPanel();
		rdbtnPaus = new JRadioButton("Paus");
		rdbtnPaus.setEnabled(false);
		panelPaus.add(rdbtnPaus);
		// The suit icon is loaded from the classpath and scaled to 60 by 80 pixels before it is
		// placed beside its radio button.
		ImageIcon pausIcon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/pausVertical/naipePaus.png"));
		Image pausImage = pausIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		JLabel labelPaus = new JLabel(new ImageIcon(pausImage));
		panelPaus.add(labelPaus);
		buttonGroupTrunfo.add(rdbtnPaus);
		panel_1.add(panelPaus);
		
		JPanel panelOuros = new JPanel();
		rdbtnOuros = new JRadioButton("Ouros");
		rdbtnOuros.setEnabled(false);
		panelOuros.add(rdbtnOuros);
		ImageIcon ourosIcon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/naipeOuro.png"));
		Image ourosImage = ourosIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		JLabel labelOuros = new JLabel(new ImageIcon(ourosImage));
		panelOuros.add(labelOuros);
		buttonGroupTrunfo.add(rdbtnOuros);
		panel_1.add(panelOuros);
		
		JPanel panelCopas = new JPanel();
		rdbtnCopas = new JRadioButton("Copas");
		rdbtnCopas.setEnabled(false);
		panelCopas.add(rdbtnCopas);
		ImageIcon copasIcon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/naipeCopas.png"));
		Image copasImage = copasIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		JLabel labelCopas = new JLabel(new ImageIcon(copasImage));
		panelCopas.add(labelCopas);
		buttonGroupTrunfo.add(rdbtnCopas);
		panel_1.add(panelCopas);
		
		JPanel panelEspadas = new JPanel();
		rdbtnEspadas = new JRadioButton("Espadas");
		rdbtnEspadas.setEnabled(false);
		panelEspadas.add(rdbtnEspadas);
		ImageIcon espadasIcon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/espadasVertical/naipeEspada.png"));
		Image espadasImage = espadasIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		JLabel labelEspadas = new JLabel(new ImageIcon(espadasImage));
		panelEspadas.add(labelEspadas);
		buttonGroupTrunfo.add(rdbtnEspadas);
		panel_1.add(panelEspadas);
		
		// No-trump has no icon, so it is added to the grid directly rather than inside its own
		// panel.
		rdbtnSemTrunfo = new JRadioButton("Sem Trunfo");
		rdbtnSemTrunfo.setEnabled(false);
		buttonGroupTrunfo.add(rdbtnSemTrunfo);
		panel_1.add(rdbtnSemTrunfo);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBorder(null);
		frame.getContentPane().add(panel_2);
		panel_2.setLayout(new GridLayout(1, 5, 0, 0));

		btnApostar = new JButton("Apostar");
		btnApostar.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent e) {
					// Both stay null if nothing is selected in a group; then, or with a suit
					// selected that the chosen count does not allow, no bid is made.
					Integer valor = null;
					String trunfo = null;
					// The if-else chains give the count first, then the trump. With no count
					// selected, valor stays null, and the same holds for trunfo.
					if(rdbtnVazas1.isSelected()){
						valor = 1;
					}
					else if(rdbtnVazas2.isSelected()){
					    valor = 2;
					}
					else if(rdbtnVazas3.isSelected()){
						valor = 3;
					}
					else if(rdbtnVazas4.isSelected()){
						valor = 4;
					}
					else if(rdbtnVazas5.isSelected()){
						valor = 5;
					}
					else if(rdbtnVazas6.isSelected()){
					    valor = 6;
					}
					else if(rdbtnVazas7.isSelected()){
					    valor = 7;
				}
					if(rdbtnPaus.isSelected()){
						trunfo = "Paus";
					}
					else if(rdbtnCopas.isSelected()){
					    trunfo = "Copas";
					}
					else if(rdbtnEspadas.isSelected()){
						trunfo = "Espadas";
					}
					else if(rdbtnOuros.isSelected()){
						trunfo = "Ouros";
					}
					else if(rdbtnSemTrunfo.isSelected()){
					    trunfo = "SemTrunfo";
				}
					// The isEnabled check catches a suit that is still selected after a different
					// count disabled it. For example, pick count 2 with Ouros allowed, select
					// Ouros, then pick count 3 whose flags disallow Ouros. Ouros is now disabled
					// but still selected, so the method returns. getSelection is only reached when
					// trunfo is non-null, so it returns a selected model here.
					if(valor == null || trunfo == null || !buttonGroupTrunfo.getSelection().isEnabled())
						return;
					// A real bid passes false as the first argument, while Passar passes true, so
					// the first argument tells the two actions apart.
					interfaceJogador.fazerAposta(false, valor, trunfo);
			}
		});
		panel_2.add(btnApostar);

		btnPassar = new JButton("Passar");
		btnPassar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A pass needs no selection. It sends count 0 and the text "passou" in place of a
				// suit.
				interfaceJogador.fazerAposta(true, 0, "passou");
			}
		});
		panel_2.add(btnPassar);
	}

	/**
	 * With ativando false, every radio button is disabled first, and the flags for index are
	 * stored without enabling anything. With ativando true, the flags are stored and only that
	 * count's button is enabled, so calling it once per count builds up the allowed set. An index
	 * outside 1 to 7 is stored but enables no button.
	 */
	public void setApostas(int index, boolean paus, boolean ouros, boolean copas, boolean espadas, boolean semTrunfo, boolean ativando) {
		if(!ativando){
			setAllDisabled();
		}
		valoresAposta.put(index, new boolean[]{paus, ouros, copas, espadas, semTrunfo});
		if (ativando){
			if (index == 1) {
				rdbtnVazas1.setEnabled(true);
			} else if (index == 2) {
				rdbtnVazas2.setEnabled(true);
			} else if (index == 3) {
				rdbtnVazas3.setEnabled(true);
			} else if (index == 4) {
				rdbtnVazas4.setEnabled(true);
			} else if (index == 5) {
				rdbtnVazas5.setEnabled(true);
			} else if (index == 6) {
				rdbtnVazas6.setEnabled(true);
			} else if (index == 7) {
				rdbtnVazas7.setEnabled(true);
			}
		}
	}
	
	/**
	 * Disables every count and trump button but leaves their selections in place. Apostar and
	 * Passar are handled separately by setBotoesAposta.
	 */
	public void setAllDisabled(){
		rdbtnVazas1.setEnabled(false);
		rdbtnVazas2.setEnabled(false);
		rdbtnVazas3.setEnabled(false);
		rdbtnVazas4.setEnabled(false);
		rdbtnVazas5.setEnabled(false);
		rdbtnVazas6.setEnabled(false);
		rdbtnVazas7.setEnabled(false);
		rdbtnPaus.setEnabled(false);
		rdbtnOuros.setEnabled(false);
		rdbtnCopas.setEnabled(false);
		rdbtnEspadas.setEnabled(false);
		rdbtnSemTrunfo.setEnabled(false);
	}
	
	
	/**
	 * Habilita ou desabilita os botões de apostar e passar
	 * 
	 * @param habilitados
	 *            indicação de habilitação dos botões
	 */
	public void setBotoesAposta(boolean habilitados) {
		btnApostar.setEnabled(habilitados);
		btnPassar.setEnabled(habilitados);
	}




}
