/*
 * Builds and drives the Swing window for one player of a four-hand card game: thirteen card
 * buttons on each side of the frame (Norte top, Sul bottom, Leste right, Oeste left), a 3x3 table
 * grid in the middle, and labels for whose turn it is, the contract and each pair's trick count.
 * User input flows out through interfaceJogador: menu items call iniciarPartida, conectar and
 * desconectar, and clicks on Norte or Sul card buttons call descarte with the button's 0–12 index.
 * Game state flows in through the public methods, which swap card images, enable or disable
 * buttons, fill the center table and rewrite labels. Card images are loaded from classpath folders
 * under /cartas/ and scaled to 60x80 before being set on a button or label. The constructor must
 * run initialize first, because the per-position maps that almost every later method uses are
 * filled with the buttons and labels that initialize creates.
 */
import br.ufsc.inf.leobr.cliente.Jogada;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

/**
 * Receives Jogada from the network client library; apart from the serialVersionUID below, the
 * class body adds no members tied to that interface beyond its public methods.
 */
public class InterfaceBridge implements Jogada{

	private static final long serialVersionUID = 1L;
	/**
	 * Set once in the constructor and used by the menu listeners and clickCarta; it is not checked
	 * for null, so a null value only fails when one of those actions fires.
	 */
	protected InterfaceJogador interfaceJogador;
	/**
	 * Parent of every dialog this class opens, so each prompt is centered over and modal to this
	 * window.
	 */
	protected JFrame frame;

	protected boolean isCartaNorteVisible;
	protected boolean isCartaSulVisible;
	protected boolean isCartaOesteVisible;
	protected boolean isCartaLesteVisible;
	/**
	 * Allocated with 35 slots in the constructor, all false; no method of this class writes a slot
	 * afterwards.
	 */
	protected boolean opcoesAposta[]; //Vetor que guarda as apostas disponíveis

	// Botões das cartas Norte, Sul, Leste e Oeste
	protected JButton cartasNorte[];
	/**
	 * initialize fills these with the buttons it creates, and the constructor later assigns fresh
	 * 13-slot arrays to all four fields; the methods below reach buttons through the botao* maps,
	 * not through these arrays.
	 */
	protected JButton cartasSul[];
	protected JButton cartasLeste[];
	protected JButton cartasOeste[];

	// Botões das cartas Norte
	protected JButton btnNorte0;
	/**
	 * The number after each btn* name is the hand index: it is the key in the matching botao* map
	 * and, for Norte and Sul, the argument passed to clickCarta.
	 */
	protected JButton btnNorte1;
	protected JButton btnNorte2;
	protected JButton btnNorte3;
	protected JButton btnNorte4;
	protected JButton btnNorte5;
	protected JButton btnNorte6;
	protected JButton btnNorte7;
	protected JButton btnNorte8;
	protected JButton btnNorte9;
	protected JButton btnNorte10;
	protected JButton btnNorte11;
	protected JButton btnNorte12;


	// Botões das cartas Sul
	protected JButton btnSul0;
	protected JButton btnSul1;
	protected JButton btnSul2;
	protected JButton btnSul3;
	protected JButton btnSul4;
	protected JButton btnSul5;
	protected JButton btnSul6;
	protected JButton btnSul7;
	protected JButton btnSul8;
	protected JButton btnSul9;
	protected JButton btnSul10;
	protected JButton btnSul11;
	protected JButton btnSul12;

	// Botões das cartas Leste
	protected JButton btnLeste0;
	protected JButton btnLeste1;
	protected JButton btnLeste2;
	protected JButton btnLeste3;
	protected JButton btnLeste4;
	protected JButton btnLeste5;
	protected JButton btnLeste6;
	protected JButton btnLeste7;
	protected JButton btnLeste8;
	protected JButton btnLeste9;
	protected JButton btnLeste10;
	protected JButton btnLeste11;
	protected JButton btnLeste12;

	// Botões das cartas Oeste
	protected JButton btnOeste0;
	protected JButton btnOeste1;
	protected JButton btnOeste2;
	protected JButton btnOeste3;
	protected JButton btnOeste4;
	protected JButton btnOeste5;
	protected JButton btnOeste6;
	protected JButton btnOeste7;
	protected JButton btnOeste8;
	protected JButton btnOeste9;
	protected JButton btnOeste10;
	protected JButton btnOeste11;
	protected JButton btnOeste12;

	/**
	 * Maps from hand index 0–12 to the button at that position; mostrarCarta, habilitarCartas,
	 * esconderCarta and tirarCarta look buttons up here, and an index outside 0–12 returns null
	 * and fails on the following setIcon call.
	 */
	protected HashMap<Integer, JButton> botaoNorte;
	protected HashMap<Integer, JButton> botaoSul;
	protected HashMap<Integer, JButton> botaoLeste;
	protected HashMap<Integer, JButton> botaoOeste;
	/**
	 * Keyed by the same position strings ("Sul", "Norte", "Leste", "Oeste") that the public
	 * methods compare against, holding the center labels.
	 */
	protected HashMap<String, JLabel> labelDescartado;


	//Painel das jogadas no centro da tela
	protected JPanel panelDescarteNorte;
	/**
	 * Each panel holds one center label and sits in the 3x3 grid cell facing its player's hand.
	 */
	protected JPanel panelDescarteOeste;
	protected JPanel panelDescarteLeste;
	protected JPanel panelDescarteSul;

	//Label das jogadas no centro da tela
	protected JLabel labelDescarteNorte;
	/**
	 * mostrarCartaNoCentro sets the icon of one of these; limparMesa clears all four to null.
	 */
	protected JLabel labelDescarteOeste;
	protected JLabel labelDescarteLeste;
	protected JLabel labelDescarteSul;

	//Label de vez
	protected JLabel lblVez;

	//Label de contrato atual
	protected JLabel lblContrato;

	//Labels de vaza de cada time
	protected JLabel lblVazas1;
	/**
	 * Both rewritten together by mostrarVazas, which setTelaInicial calls with zeros.
	 */
	protected JLabel lblVazas2;




	/**
	 * Creates and shows the window, then builds the index and position maps; nothing here blocks,
	 * so the frame is already on screen while the remaining fields are being set.
	 */
	public InterfaceBridge(InterfaceJogador interfaceJogador) {
		this.interfaceJogador = interfaceJogador;
		// Must stay first: the buttons and labels are created inside initialize, and the map puts
		// below copy whatever reference each field holds at that moment, so running them earlier
		// would store null for every key.
		initialize(); //ANTES QUE qualquer CHAMADA
		frame.setVisible(true);
		isCartaNorteVisible= false;
		isCartaSulVisible= false;
		isCartaOesteVisible = false;
		isCartaLesteVisible = false;
		// All 35 entries start false.
		this.opcoesAposta = new boolean[35];
		// These 13-slot arrays start with every slot null and are not filled again by the
		// constructor.
		this.cartasNorte = new JButton[13];
		this.cartasSul = new JButton[13];
		this.cartasLeste = new JButton[13];
		this.cartasOeste = new JButton[13];

		// Same four labels as the labelDescarte* fields, reachable by position name.
		this.labelDescartado = new HashMap<String, JLabel>();
		this.labelDescartado.put("Sul", labelDescarteSul);
		this.labelDescartado.put("Norte", labelDescarteNorte);
		this.labelDescartado.put("Leste", labelDescarteLeste);
		this.labelDescartado.put("Oeste", labelDescarteOeste);

		// Keys 0–12 map in order to btnNorte0..btnNorte12; the Sul, Leste and Oeste maps below
		// follow the same pattern, so a given index always names the same slot in every hand.
		this.botaoNorte = new HashMap<Integer,JButton>();
		this.botaoNorte.put(0,btnNorte0);
		this.botaoNorte.put(1,btnNorte1);
		this.botaoNorte.put(2,btnNorte2);
		this.botaoNorte.put(3,btnNorte3);
		this.botaoNorte.put(4,btnNorte4);
		this.botaoNorte.put(5,btnNorte5);
		this.botaoNorte.put(6,btnNorte6);
		this.botaoNorte.put(7,btnNorte7);
		this.botaoNorte.put(8,btnNorte8);
		this.botaoNorte.put(9,btnNorte9);
		this.botaoNorte.put(10,btnNorte10);
		this.botaoNorte.put(11,btnNorte11);
		this.botaoNorte.put(12,btnNorte12);

		this.botaoSul = new HashMap<Integer,JButton>();
		this.botaoSul.put(0,btnSul0);
		this.botaoSul.put(1,btnSul1);
		this.botaoSul.put(2,btnSul2);
		this.botaoSul.put(3,btnSul3);
		this.botaoSul.put(4,btnSul4);
		this.botaoSul.put(5,btnSul5);
		this.botaoSul.put(6,btnSul6);
		this.botaoSul.put(7,btnSul7);
		this.botaoSul.put(8,btnSul8);
		this.botaoSul.put(9,btnSul9);
		this.botaoSul.put(10,btnSul10);
		this.botaoSul.put(11,btnSul11);
		this.botaoSul.put(12,btnSul12);

		this.botaoLeste = new HashMap<Integer,JButton>();
		this.botaoLeste.put(0,btnLeste0);
		this.botaoLeste.put(1,btnLeste1);
		this.botaoLeste.put(2,btnLeste2);
		this.botaoLeste.put(3,btnLeste3);
		this.botaoLeste.put(4,btnLeste4);
		this.botaoLeste.put(5,btnLeste5);
		this.botaoLeste.put(6,btnLeste6);
		this.botaoLeste.put(7,btnLeste7);
		this.botaoLeste.put(8,btnLeste8);
		this.botaoLeste.put(9,btnLeste9);
		this.botaoLeste.put(10,btnLeste10);
		this.botaoLeste.put(11,btnLeste11);
		this.botaoLeste.put(12,btnLeste12);

		this.botaoOeste = new HashMap<Integer,JButton>();
		this.botaoOeste.put(0,btnOeste0);
		this.botaoOeste.put(1,btnOeste1);
		this.botaoOeste.put(2,btnOeste2);
		this.botaoOeste.put(3,btnOeste3);
		this.botaoOeste.put(4,btnOeste4);
		this.botaoOeste.put(5,btnOeste5);
		this.botaoOeste.put(6,btnOeste6);
		this.botaoOeste.put(7,btnOeste7);
		this.botaoOeste.put(8,btnOeste8);
		this.botaoOeste.put(9,btnOeste9);
		this.botaoOeste.put(10,btnOeste10);
		this.botaoOeste.put(11,btnOeste11);
		this.botaoOeste.put(12,btnOeste12);
	}


	/**
	 * Opens a modal dialog with a fixed text; setVisible(true) on a modal JDialog blocks the
	 * caller until the dialog is closed.
	 */
	private void dialogMessage() {
		JDialog dialog = new JDialog(frame, "Carta selecionada", true);
		dialog.setLocationRelativeTo(frame);
		dialog.setMinimumSize(new Dimension(200,150));
		JPanel panelMensagem = new JPanel();
		JTextArea mensagem = new JTextArea("ação de carta selecionada.");
		panelMensagem.add(mensagem);
		dialog.add(panelMensagem);
		dialog.setVisible(true);
	}

	/**
	 * Creates every component once and lays them out with BorderLayout: hand panels at NORTH,
	 * EAST, SOUTH and WEST, table grid at CENTER.
	 */
	private void initialize() {
		// criação do frame da interface jogador

		frame = new JFrame("Nome jogadorLocal: Indefinido");
		// Window starts at the screen origin, 700 by 500 pixels; the title is replaced later by
		// setNomeJogador and reset by setTelaInicial.
		frame.setBounds(0, 0, 700, 500);
		// Closing the window ends the whole JVM, not only this frame.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);


		JMenuBar menuBar = new JMenuBar();
		frame.setJMenuBar(menuBar);

		JMenu mnNewMenu = new JMenu("Menu");
		menuBar.add(mnNewMenu);

		JMenuItem mntmNewMenuItem = new JMenuItem("Iniciar Partida");
		mnNewMenu.add(mntmNewMenuItem);
		// Menu listeners run on the Swing event thread and hand control straight to
		// interfaceJogador; any long work done there freezes the window until it returns.
		mntmNewMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				interfaceJogador.iniciarPartida();
			};
		});

		JMenuItem mntmNewMenuItem_1 = new JMenuItem("Conectar");
		mnNewMenu.add(mntmNewMenuItem_1);
		mntmNewMenuItem_1.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				interfaceJogador.conectar();
			};
		});

		JMenuItem mntmNewMenuItem_2 = new JMenuItem("Desconectar");
		mnNewMenu.add(mntmNewMenuItem_2);
		mntmNewMenuItem_2.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev){
				interfaceJogador.desconectar();
			};
		});

		JPanel panel = new JPanel();
		panel.setBackground(SystemColor.desktop);
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		// A 3x3 GridLayout places components in the order they are added, row by row, so the add
		// order below decides which cell each piece lands in.
		panel.setLayout(new GridLayout(3, 3, 0, 0));

		// Worked layout: adds 1–3 fill row one (separator, Norte table, separator), adds 4–6 fill
		// row two (Oeste table, status panel, Leste table), adds 7–9 fill row three (separator,
		// Sul table, separator); swapping two adds moves those cells.
		JSeparator separator = new JSeparator();
		panel.add(separator);

		panelDescarteNorte = new JPanel();
		panelDescarteNorte.setBackground(SystemColor.desktop);
		labelDescarteNorte = new JLabel();
		panelDescarteNorte.add(labelDescarteNorte);
		panel.add(panelDescarteNorte);


		JSeparator separator_1 = new JSeparator();
		panel.add(separator_1);

		panelDescarteOeste = new JPanel();
		panelDescarteOeste.setBackground(SystemColor.desktop);
		labelDescarteOeste = new JLabel();
		panelDescarteOeste.add(labelDescarteOeste);
		panel.add(panelDescarteOeste);

		// Center cell of the grid: turn label on top, then a 2x1 grid of the trick-count panel and
		// the contract panel.
		JPanel panelContratoEVazas = new JPanel();
		lblVez = new JLabel("Vez de:");
		panelContratoEVazas.add(lblVez);

		JPanel panelVazas = new JPanel();
		//Painel de vazas
		JPanel panelVazasTime1 = new JPanel();
		lblVazas1 = new JLabel("Vazas da Dupla 1: 0");
		panelVazasTime1.add(lblVazas1);
		panelVazas.add(panelVazasTime1);


		JPanel panelVazasTime2 = new JPanel();
		lblVazas2 = new JLabel("Vazas da Dupla 2 : 0");
		panelVazasTime2.add(lblVazas2);
		panelVazas.add(panelVazasTime2);

		// Label de contrato
		JPanel panelContrato = new JPanel();
		lblContrato = new JLabel("Contrato Indefinido");
		panelContrato.add(lblContrato);
		// The layout is set after lblVez was already added, so the turn label takes the first of
		// the three components in this 2x1 grid and the grid adds rows as needed.
		panelContratoEVazas.setLayout(new GridLayout(2,1,0,0));
		panelContratoEVazas.add(panelVazas);
		panelContratoEVazas.add(panelContrato);
		panel.add(panelContratoEVazas);

		panelDescarteLeste = new JPanel();
		panelDescarteLeste.setBackground(SystemColor.desktop);
		labelDescarteLeste = new JLabel();
		panelDescarteLeste.add(labelDescarteLeste);
		panel.add(panelDescarteLeste);

		JSeparator separator_2 = new JSeparator();
		panel.add(separator_2);

		panelDescarteSul = new JPanel();
		panelDescarteSul.setBackground(SystemColor.desktop);
		labelDescarteSul = new JLabel();
		panelDescarteSul.add(labelDescarteSul);
		panel.add(panelDescarteSul);

		JSeparator separator_3 = new JSeparator();
		panel.add(separator_3);


		// Painel Norte
		JPanel pnlCartasNorte = new JPanel();
		pnlCartasNorte.setBackground(Color.YELLOW);
		frame.getContentPane().add(pnlCartasNorte, BorderLayout.NORTH);
		// Rows 1 and columns 0 mean a single row with as many columns as buttons added, so all
		// thirteen Norte buttons share the width equally.
		pnlCartasNorte.setLayout(new GridLayout(1, 0, 0, 0));

		// Carta 2 de copas norte
		btnNorte0 = new JButton();
		// Carregamento de imagem da carta e seu redimensionamento
		ImageIcon copas2Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/2.png"));
		// getScaledInstance with SCALE_SMOOTH gives the 60x80 size used for every card face and
		// back in this class, matching the button's preferred size.
		Image copas2Image = copas2Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte0.setIcon(new ImageIcon(copas2Image));
		btnNorte0.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte0);
		btnNorte0.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Norte buttons send the same 0–12 index as the Sul buttons, so
				// interfaceJogador.descarte receives only the index and not which hand was
				// clicked.
				clickCarta(0);
			}
		});

		// Carta 3 de copas norte
		btnNorte1 = new JButton();
		btnNorte1.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte1);
		// Starts disabled and without an icon, unlike its neighbours; habilitarCartas or
		// mostrarCarta change its state later.
		btnNorte1.setEnabled(false);
		btnNorte1.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(1);
			}
		});

		// Carta 4 de copas norte
		btnNorte2 = new JButton();
		ImageIcon copas4Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/4.png"));
		Image copas4Image = copas4Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte2.setIcon(new ImageIcon(copas4Image));
		btnNorte2.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte2);
		btnNorte2.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(2);
			}
		});

		// Carta 5 de copas norte
		btnNorte3 = new JButton();
		ImageIcon copas5Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/5.png"));
		Image copas5Image = copas5Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte3.setIcon(new ImageIcon(copas5Image));
		btnNorte3.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte3);
		btnNorte3.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(3);
			}
		});

		// Carta 6 de copas norte
		btnNorte4 = new JButton();
		ImageIcon copas6Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/6.png"));
		Image copas6Image = copas6Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte4.setIcon(new ImageIcon(copas6Image));
		btnNorte4.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte4);
		btnNorte4.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(4);
			}
		});

		// Carta 7 de copas norte
		btnNorte5 = new JButton();
		ImageIcon copas7Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/7.png"));
		Image copas7Image = copas7Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte5.setIcon(new ImageIcon(copas7Image));
		btnNorte5.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte5);
		btnNorte5.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(5);
			}
		});

		// Carta 8 de copas norte
		btnNorte6 = new JButton();
		ImageIcon copas8Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/8.png"));
		Image copas8Image = copas8Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte6.setIcon(new ImageIcon(copas8Image));
		btnNorte6.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte6);
		btnNorte6.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(6);
			}
		});

		// Carta 9 de copas norte
		btnNorte7 = new JButton();
		ImageIcon copas9Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/9.png"));
		Image copas9Image = copas9Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte7.setIcon(new ImageIcon(copas9Image));
		btnNorte7.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte7);
		btnNorte7.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(7);
			}
		});

		// Carta 10 de copas norte
		btnNorte8 = new JButton();
		ImageIcon copas10Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/10.png"));
		Image copas10Image = copas10Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte8.setIcon(new ImageIcon(copas10Image));
		btnNorte8.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte8);
		btnNorte8.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(8);
			}
		});

		// Carta 11 de copas norte
		btnNorte9 = new JButton();
		ImageIcon copas11Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/11.png"));
		Image copas11Image = copas11Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte9.setIcon(new ImageIcon(copas11Image));
		btnNorte9.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte9);
		btnNorte9.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(9);
			}
		});

		// Carta 12 de copas norte
		btnNorte10 = new JButton();
		ImageIcon copas12Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/12.png"));
		Image copas12Image = copas12Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte10.setIcon(new ImageIcon(copas12Image));
		btnNorte10.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte10);
		btnNorte10.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(10);
			}
		});

		// Carta 13 de copas norte
		btnNorte11 = new JButton();
		ImageIcon copas13Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/13.png"));
		Image copas13Image = copas13Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte11.setIcon(new ImageIcon(copas13Image));
		btnNorte11.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte11);
		btnNorte11.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(11);
			}
		});

		//Carta 14 de copas norte
		btnNorte12 = new JButton();
		ImageIcon copas14Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/copasVertical/14.png"));
		Image copas14Image = copas14Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnNorte12.setIcon(new ImageIcon(copas14Image));
		btnNorte12.setPreferredSize(new Dimension(60, 80));
		pnlCartasNorte.add(btnNorte12);
		btnNorte12.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(12);
			}
		});

		// Local array listing the Norte buttons in order, then stored in the field; btnNorte1 is
		// not among its entries.
		JButton[] cartasNorte ={btnNorte0,btnNorte2,btnNorte3,btnNorte4,btnNorte5,btnNorte6,btnNorte7,btnNorte8,btnNorte9,btnNorte10,btnNorte11,btnNorte12};
		this.cartasNorte = cartasNorte;

		// One scaled back image shared by every Leste and Oeste button; each button wraps it in
		// its own ImageIcon.
		ImageIcon traseiraEsquerdaIcon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/traseiraCartasEsquerda/back.png"));
		Image traseiraEsquerdaImage = traseiraEsquerdaIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);


		JPanel pnlCartasLeste = new JPanel();
		pnlCartasLeste.setBackground(Color.GREEN);
		frame.getContentPane().add(pnlCartasLeste, BorderLayout.EAST);
		// Rows 13 and columns 0 give one column of thirteen stacked buttons for the side hand.
		pnlCartasLeste.setLayout(new GridLayout(13, 0, 0, 0));

		// Carta2 leste
		btnLeste0 = new JButton();
		btnLeste0.setIcon(new ImageIcon(traseiraEsquerdaImage));
		// Side buttons prefer 100x40 while the icon is 60x80, so the icon is drawn at its own size
		// inside the button rather than stretched.
		btnLeste0.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste0);
		// Side buttons get no ActionListener here, so even when enabled by habilitarCartas a click
		// calls nothing in this class.
		btnLeste0.setEnabled(false);

		// Carta3 de leste
		btnLeste1 = new JButton();
		btnLeste1.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste1.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste1);
		btnLeste1.setEnabled(false);

		// Carta4 de leste
		btnLeste2 = new JButton();
		btnLeste2.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste2.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste2);
		btnLeste2.setEnabled(false);

		// Carta5 de leste
		btnLeste3 = new JButton();
		btnLeste3.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste3.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste3);
		btnLeste3.setEnabled(false);

		// Carta6 de leste
		btnLeste4 = new JButton();
		btnLeste4.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste4.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste4);
		btnLeste4.setEnabled(false);

		// Carta7 de leste
		btnLeste5 = new JButton();
		btnLeste5.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste5.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste5);
		btnLeste5.setEnabled(false);

		// Carta8 de leste
		btnLeste6 = new JButton();
		btnLeste6.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste6.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste6);
		btnLeste6.setEnabled(false);

		// Carta9 de leste
		btnLeste7 = new JButton();
		btnLeste7.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste7.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste7);
		btnLeste7.setEnabled(false);

		// Carta10 de leste
		btnLeste8 = new JButton();
		btnLeste8.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste8.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste8);
		btnLeste8.setEnabled(false);

		// Carta11 de leste
		btnLeste9 = new JButton();
		btnLeste9.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste9.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste9);
		btnLeste9.setEnabled(false);

		// Carta12 de leste
		btnLeste10 = new JButton();
		btnLeste10.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste10.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste10);
		btnLeste10.setEnabled(false);

		// Carta13 de leste
		btnLeste11 = new JButton();
		btnLeste11.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste11);
		btnLeste11.setEnabled(false);

		// Carta14
		btnLeste12 = new JButton();
		btnLeste12.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnLeste12.setPreferredSize(new Dimension(100, 40));
		pnlCartasLeste.add(btnLeste12);
		btnLeste12.setEnabled(false);

		JButton[] cartasLeste ={btnLeste0,btnLeste1,btnLeste2,btnLeste3,btnLeste4,btnLeste5,btnLeste6,btnLeste7,btnLeste8,btnLeste9,btnLeste10,btnLeste11,btnLeste12};
		this.cartasLeste = cartasLeste;

		// Painel sul (carta 2 de ouro vertical, etc)
		JPanel pnlCartasSul = new JPanel();
		pnlCartasSul.setBackground(Color.MAGENTA);
		frame.getContentPane().add(pnlCartasSul, BorderLayout.SOUTH);
		// Same single-row layout as Norte, for the bottom hand.
		pnlCartasSul.setLayout(new GridLayout(1, 0, 0, 0));

		// Carta 2 de ouros
		btnSul0 = new JButton();
		ImageIcon ouro2Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/2.png"));
		Image ouro2Image = ouro2Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul0.setIcon(new ImageIcon(ouro2Image));
		btnSul0.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul0);
		btnSul0.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				// Sul index 0 maps to the same clickCarta(0) call as Norte index 0.
				clickCarta(0);
			}
		});

		// Carta 3 de ouros
		btnSul1 = new JButton();
		ImageIcon ouro3Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/3.png"));
		Image ouro3Image = ouro3Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul1.setIcon(new ImageIcon(ouro3Image));
		btnSul1.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul1);
		btnSul1.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(1);
			}
		});

		// Carta 4 de ouros
		btnSul2 = new JButton();
		ImageIcon ouro4Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/4.png"));
		Image ouro4Image = ouro4Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul2.setIcon(new ImageIcon(ouro4Image));
		btnSul2.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul2);
		btnSul2.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(2);
			}
		});

		// Carta 5 de ouros
		btnSul3 = new JButton();
		btnSul3.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul3);
		btnSul3.setEnabled(false);
		btnSul3.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(3);
			}
		});

		// Carta 6 de ouros
		btnSul4 = new JButton();
		ImageIcon ouro6Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/6.png"));
		Image ouro6Image = ouro6Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul4.setIcon(new ImageIcon(ouro6Image));
		btnSul4.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul4);
		btnSul4.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(4);
			}
		});

		// Carta 7 de ouros
		btnSul5 = new JButton();
		ImageIcon ouro7Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/7.png"));
		Image ouro7Image = ouro7Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul5.setIcon(new ImageIcon(ouro7Image));
		btnSul5.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul5);
		btnSul5.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(5);
			}
		});

		// Carta 8 de ouros
		btnSul6 = new JButton();
		ImageIcon ouro8Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/8.png"));
		Image ouro8Image = ouro8Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul6.setIcon(new ImageIcon(ouro8Image));
		btnSul6.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul6);
		btnSul6.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(6);
			}
		});

		// Carta 9 de ouros
		btnSul7 = new JButton();
		ImageIcon ouro9Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/9.png"));
		Image ouro9Image = ouro9Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul7.setIcon(new ImageIcon(ouro9Image));
		btnSul7.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul7);
		btnSul7.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(7);
			}
		});

		// Carta 10 de ouros
		btnSul8 = new JButton();
		ImageIcon ouro10Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/10.png"));
		Image ouro10Image = ouro10Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul8.setIcon(new ImageIcon(ouro10Image));
		btnSul8.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul8);
		btnSul8.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(8);
			}
		});

		// Carta 11 de ouros
		btnSul9 = new JButton();
		ImageIcon ouro11Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/11.png"));
		Image ouro11Image = ouro11Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul9.setIcon(new ImageIcon(ouro11Image));
		btnSul9.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul9);
		btnSul9.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(9);
			}
		});

		// Carta 12 de ouros
		btnSul10 = new JButton();
		ImageIcon ouro12Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/12.png"));
		Image ouro12Image = ouro12Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul10.setIcon(new ImageIcon(ouro12Image));
		btnSul10.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul10);
		btnSul10.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(10);
			}
		});

		// Carta 13 de ouros
		btnSul11 = new JButton();
		ImageIcon ouro13Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/13.png"));
		Image ouro13Image = ouro13Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul11.setIcon(new ImageIcon(ouro13Image));
		btnSul11.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul11);
		btnSul11.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(11);
			}
		});

		// Carta 14 de ouros
		btnSul12 = new JButton();
		ImageIcon ouro14Icon = new ImageIcon(InterfaceBridge.class.getResource("/cartas/ouroVertical/14.png"));
		Image ouro14Image = ouro14Icon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);
		btnSul12.setIcon(new ImageIcon(ouro14Image));
		btnSul12.setPreferredSize(new Dimension(60, 80));
		pnlCartasSul.add(btnSul12);
		btnSul12.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e) {
				clickCarta(12);
			}
		});

		// Lists all thirteen Sul buttons in index order before storing them in the field.
		JButton[] cartasSul ={btnSul0,btnSul1,btnSul2,btnSul3,btnSul4,btnSul5,btnSul6,btnSul7,btnSul8,btnSul9,btnSul10,btnSul11,btnSul12};
		this.cartasSul = cartasSul;

		// Painel Oeste
		JPanel pnlCartasOeste = new JPanel();
		pnlCartasOeste.setBackground(Color.BLACK);
		frame.getContentPane().add(pnlCartasOeste, BorderLayout.WEST);
		// Same thirteen-row column as Leste, on the left edge.
		pnlCartasOeste.setLayout(new GridLayout(13, 0, 0, 0));

		// Carta2 de oeste
		btnOeste0 = new JButton();
		btnOeste0.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste0.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste0);
		// Disabled like every Oeste button at start, and without a listener.
		btnOeste0.setEnabled(false);

		// Carta3 de oeste
		btnOeste1 = new JButton();
		btnOeste1.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste1.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste1);
		btnOeste1.setEnabled(false);

		// Carta4 de oeste
		btnOeste2 = new JButton();
		btnOeste2.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste2.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste2);
		btnOeste2.setEnabled(false);

		// Carta5 de oeste
		btnOeste3 = new JButton();
		btnOeste3.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste3.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste3);
		btnOeste3.setEnabled(false);

		// Carta6 de oeste
		btnOeste4 = new JButton();
		btnOeste4.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste4.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste4);
		btnOeste4.setEnabled(false);

		// Carta7 de oeste
		btnOeste5 = new JButton();
		btnOeste5.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste5.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste5);
		btnOeste5.setEnabled(false);

		// Carta8 de oeste
		btnOeste6 = new JButton();
		btnOeste6.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste6.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste6);
		btnOeste6.setEnabled(false);

		// Carta9 de oeste
		btnOeste7 = new JButton();
		btnOeste7.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste7.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste7);
		btnOeste7.setEnabled(false);

		// Carta10 de oeste
		btnOeste8 = new JButton();
		btnOeste8.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste8.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste8);
		btnOeste8.setEnabled(false);

		// Carta11 de oeste
		btnOeste9 = new JButton();
		btnOeste9.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste9.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste9);
		btnOeste9.setEnabled(false);

		// Carta12 de oeste
		btnOeste10 = new JButton();
		btnOeste10.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste10.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste10);
		btnOeste10.setEnabled(false);

		// Carta13 de oeste
		btnOeste11 = new JButton();
		btnOeste11.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste11);
		btnOeste11.setEnabled(false);

		// Carta14
		btnOeste12 = new JButton();
		btnOeste12.setIcon(new ImageIcon(traseiraEsquerdaImage));
		btnOeste12.setPreferredSize(new Dimension(100, 40));
		pnlCartasOeste.add(btnOeste12);
		btnOeste12.setEnabled(false);

		// Lists all thirteen Oeste buttons in index order.
		JButton[] cartasOeste ={btnOeste0,btnOeste1,btnOeste2,btnOeste3,btnOeste4,btnOeste5,btnOeste6,btnOeste7,btnOeste8,btnOeste9,btnOeste10,btnOeste11,btnOeste12};
		this.cartasOeste = cartasOeste;

	}

	/**
	 * showMessageDialog is modal, so the calling thread waits here until the player dismisses the
	 * message.
	 */
	public void notificar(String mensagem) {
		JOptionPane.showMessageDialog(frame, mensagem);

	}

	public void atualizaInterfaceInicioJogo() {
	}

	/**
	 * Keeps asking until the typed text equals one of the three offered names exactly, case
	 * included; cancelling asks again. The value returned is always one of them.
	 */
	public String escolherJogadorParaDupla(String escolha1, String escolha2, String escolha3) {
		// The third argument is the initial field value, so the text box opens prefilled with
		// "-1", which is never one of the names unless a name is literally "-1".
		String resposta = JOptionPane.showInputDialog(frame, "Digite sua escolha de dupla entre "+escolha1+", "+escolha2+", "+escolha3+":", Integer.valueOf(-1));
		// Prints to standard output on every call, before the answer is validated.
		System.out.println("Chegou até a bridge!");
		// && binds tighter than ||, so this reads null OR (matches none of the three); the null
		// test comes first so equals is never called on null.
		while(resposta == null || !resposta.equals(escolha1) && !resposta.equals(escolha2) && !resposta.equals(escolha3)){
			resposta = JOptionPane.showInputDialog(frame, "Digite sua escolha de dupla entre "+escolha1+", "+escolha2+", "+escolha3+":", Integer.valueOf(-1));
		}
		return resposta;
	}

	/**
	 * Resets the title, turn, contract and trick labels and empties the table; the hand buttons
	 * keep whatever icons and enabled state they had.
	 */
	public void setTelaInicial(){
		frame.setTitle("Nome jogadorLocal: Indefinido");
		lblVez.setText("Vez de:");
		lblContrato.setText("Contrato Indefinido");
		mostrarVazas(0, 0);
		limparMesa();
	}

	/**
	 * These four setters only store the flag; the constructor set all four to false after
	 * initialize.
	 */
	public void setIsCartaNorteVisible(boolean valor) {
		this.isCartaNorteVisible = valor;

	}

	public void setIsCartaSulVisible(boolean valor) {
		this.isCartaSulVisible = valor;

	}

	public void setIsCartaOesteVisible(boolean valor) {
		this.isCartaOesteVisible = valor;

	}

	public void setIsCartaLesteVisible(boolean valor) {
		this.isCartaLesteVisible = valor;

	}

	public void atualizarInterface() {

	}

	/**
	 * Returns the typed text as is, "-1" if the prefilled value is accepted, or null if the dialog
	 * is cancelled; no validation happens here.
	 */
	public String getNomeJogador() {
		return JOptionPane.showInputDialog(frame, "Digite seu nome", Integer.valueOf(-1));
	}

	/**
	 * Same prefilled "-1" field and null on cancel as getNomeJogador.
	 */
	public String getEnderecoServidor() {
		return JOptionPane.showInputDialog(frame, "Digite o endereço do servidor", Integer.valueOf(-1));
	}

	/**
	 * Called by every Norte and Sul button listener with that button's index 0–12.
	 */
	public void clickCarta(int indice) {
		interfaceJogador.descarte(indice);
	}

	public void clickAposta(boolean passa, int valor, String trunfo) {
	}

	/**
	 * Overwrites the title set in initialize; setTelaInicial puts the original title back.
	 */
	public void setNomeJogador(String nome, String nomeParceiro) {
		frame.setTitle("Nome do jogadorLocal: "+nome+". Nome do seu parceiro: "+nomeParceiro);

	}

	/**
	 * No space is added after the colon, so the label reads "Vez de:" followed directly by the
	 * name.
	 */
	public void mostrarVez(String nome) {
		lblVez.setText("Vez de:"+nome);
	}

	/**
	 * Shares lblContrato with mostrarContrato, so whichever of the two runs last decides the text.
	 */
	public void mostrarAposta(String nomeJogador, int valor, String trunfo) {
		lblContrato.setText("Aposta de "+nomeJogador+":"+Integer.toString(valor)+", "+trunfo);
	}

	/**
	 * Only an uppercase "Y" or "N" ends the loop; lowercase answers and cancelling ask again.
	 * Returns true only for "Y".
	 */
	public boolean verificaRecomecarPartida() {
		// Same prefilled "-1" field as the other prompts; "-1" is not accepted and is asked again.
		String resposta = JOptionPane.showInputDialog(frame, "Gostaria de recomeçar a partida? Y/N", Integer.valueOf(-1));
		while(resposta == null || !resposta.equals("Y") && !resposta.equals("N")) {
			resposta = JOptionPane.showInputDialog(frame, "Gostaria de recomeçar a partida? Y/N", Integer.valueOf(-1));
		}
		// Reached only with "Y" or "N", so resposta is never null here.
		return resposta.equals("Y");
	}

	public void setOpcoesAposta(int index, boolean paus, boolean ouros, boolean copas, boolean espadas, boolean semTrunfo) {
	}

	/**
	 * Shows a card face on a hand button and disables that button; valor selects the file, naipe
	 * the suit folder, posicao both the folder orientation and which map the button comes from.
	 */
	public void mostrarCarta(int valor, String naipe, String posicao, int indice) {
		// Only 2 through 14 set a file name; any other value leaves this empty and the path then
		// ends at a folder instead of a .png file.
		String valorCarta = "";
		// Worked example: valor 12, naipe "copas", posicao "Leste" builds
		// "/cartas/copasDireita/12.png"; Sul and Norte use Vertical folders, Leste Direita, Oeste
		// Esquerda, and "ouros" maps to folders spelled ouro; strings must match exactly, case
		// included, or the path stays "/cartas/" plus at most the orientation folder.
		String path = "/cartas/";

		// Selecionando nome do arquivo que corresponde à carta a ser mostrada
		if(valor == 2) {
			valorCarta = "2.png";
		} else if(valor == 3) {
			valorCarta = "3.png";
		} else if(valor == 4) {
			valorCarta = "4.png";
		} else if(valor == 5) {
			valorCarta = "5.png";
		} else if(valor == 6) {
			valorCarta = "6.png";
		} else if(valor == 7) {
			valorCarta = "7.png";
		} else if(valor == 8) {
			valorCarta = "8.png";
		} else if(valor == 9) {
			valorCarta = "9.png";
		} else if(valor == 10) {
			valorCarta = "10.png";
		} else if(valor == 11) {
			valorCarta = "11.png";
		} else if(valor == 12) {
			valorCarta = "12.png";
		} else if(valor == 13) {
			valorCarta = "13.png";
		} else if(valor == 14) {
			valorCarta = "14.png";
		}

		// Selecionando o path do arquivo que corresponde à carta a ser mostrada
		if (posicao.equals("Sul") || posicao.equals("Norte")) {
			if(naipe.equals("paus")) {
				path += "pausVertical/"+valorCarta;
			} else if(naipe.equals("ouros")) {
				path += "ouroVertical/"+valorCarta;
			} else if(naipe.equals("copas")) {
				path += "copasVertical/"+valorCarta;
			} else if(naipe.equals("espadas")){
				path += "espadasVertical/"+valorCarta;
			}
		} else if (posicao.equals("Leste")) {
			if(naipe.equals("paus")) {
				path += "pausDireita/"+valorCarta;
			} else if(naipe.equals("ouros")) {
				path += "ouroDireita/"+valorCarta;
			} else if(naipe.equals("copas")) {
				path += "copasDireita/"+valorCarta;
			} else if(naipe.equals("espadas")){
				path += "espadasDireita/"+valorCarta;
			}
		} else if (posicao.equals("Oeste")) {
			if(naipe.equals("paus")) {
				path += "pausEsquerda/"+valorCarta;
			} else if(naipe.equals("ouros")) {
				path += "ouroEsquerda/"+valorCarta;
			} else if(naipe.equals("copas")) {
				path += "copasEsquerda/"+valorCarta;
			} else if(naipe.equals("espadas")){
				path += "espadasEsquerda/"+valorCarta;
			}
		}

		// Get da imagem da carta através do path e seu redimensionamento
		ImageIcon auxIcon = new ImageIcon(InterfaceBridge.class.getResource(path));
		// getResource returns null when no resource exists at the path, which happens for any
		// unmatched valor, naipe or posicao.
		Image auxImage = auxIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);

		//Mostrar imagem da carta no botao do local correspondente (posicao)
		if(posicao.equals("Sul")) {
			// The card is shown and the button disabled in one step; habilitarCartas is what turns
			// buttons back on.
			this.botaoSul.get(indice).setIcon(new ImageIcon(auxImage));
			this.botaoSul.get(indice).setEnabled(false);
		}
		else if(posicao.equals("Norte")) {
			this.botaoNorte.get(indice).setIcon(new ImageIcon(auxImage));
			this.botaoNorte.get(indice).setEnabled(false);
		}
		else if(posicao.equals("Leste")) {
			this.botaoLeste.get(indice).setIcon(new ImageIcon(auxImage));
			this.botaoLeste.get(indice).setEnabled(false);
		}
		else if(posicao.equals("Oeste")) {
			this.botaoOeste.get(indice).setIcon(new ImageIcon(auxImage));
			this.botaoOeste.get(indice).setEnabled(false);
		}
	}

	/**
	 * Enables exactly the buttons whose card is both available and enabled, and disables the rest,
	 * for one hand of thirteen; cartas must have at least 13 entries, indexed like the buttons, or
	 * the loop throws ArrayIndexOutOfBoundsException.
	 */
	public void habilitarCartas(boolean morto, String posicao, Carta[] cartas) {
		//Habilitar botoes das cartas que estao disponiveis
		if (morto) {
			//Se for hora do morto, devo verificar qual é o morto (qual é a posicao)
			HashMap<Integer, JButton> lista;
			// Any posicao other than Norte, Leste or Oeste, including misspelled ones, falls
			// through to the Sul buttons.
			if (posicao.equals("Norte")) {
				lista = this.botaoNorte;
			} else if(posicao.equals("Leste")) {
				lista = this.botaoLeste;
			} else if (posicao.equals("Oeste")) {
				lista = this.botaoOeste;
			} else {
				lista = this.botaoSul;
			}
			// Runs i from 0 to 12 inclusive, thirteen passes, matching the thirteen map keys.
			for (int i=0;i<=12;i++) {
				JButton botao = lista.get(i);
				// Both getters must return true; a card that is available but not enabled, or the
				// reverse, leaves its button disabled.
				if (cartas[i].getDisponivel() && cartas[i].getHabilitada()) {
					botao.setEnabled(true);
				} else {
					botao.setEnabled(false);
				}
			}
		} else {
			// When morto is false posicao is ignored and the Sul hand is always the one updated.
			for (int i=0;i<=12;i++) {
				JButton botao = this.botaoSul.get(i);
				if (cartas[i].getDisponivel() && cartas[i].getHabilitada()) {
					botao.setEnabled(true);
				} else {
					botao.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Replaces a hand button's icon with a card back and disables it.
	 */
	public void esconderCarta(String posicao, int indice) {
		String path = "/cartas/";
		// Sul and Norte use the vertical back, Leste the right-facing back, Oeste the folder
		// spelled traseiraCartasEsquerda, which is also the back initialize puts on both side
		// hands.
		if (posicao.equals("Sul") || posicao.equals("Norte")) {
			path += "traseiraCartaVertical/back.png";
		} else if (posicao.equals("Leste")) {
			path += "traseiraCartaDireita/back.png";
		} else if (posicao.equals("Oeste")) {
			path += "traseiraCartasEsquerda/back.png";
		}

		// Get da imagem da carta através do path e seu redimensionamento
		ImageIcon auxIcon	 = new ImageIcon(InterfaceBridge.class.getResource(path));
		// Backs are scaled to 60x80 like faces, even for side buttons whose preferred size is
		// 100x40.
		Image auxImage = auxIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);

		// Only Norte, Leste and Oeste buttons receive the back; a Sul call builds and scales the
		// image and changes no button.
		if(posicao.equals("Norte")) {
			this.botaoNorte.get(indice).setIcon(new ImageIcon(auxImage));
			this.botaoNorte.get(indice).setEnabled(false);
		}
		else if(posicao.equals("Leste")) {
			this.botaoLeste.get(indice).setIcon(new ImageIcon(auxImage));
			this.botaoLeste.get(indice).setEnabled(false);
		}
		else if(posicao.equals("Oeste")) {
			this.botaoOeste.get(indice).setIcon(new ImageIcon(auxImage));
			this.botaoOeste.get(indice).setEnabled(false);
		}
	}

	/**
	 * Builds the image path exactly as mostrarCarta does, then puts it on the center table label
	 * for posicao instead of on a hand button; the hand button is left untouched.
	 */
	public void mostrarCartaNoCentro(int valor, String naipe, String posicao) {
		// Same rule as in mostrarCarta: only valor 2 through 14 names a file.
		String valorCarta = "";
		String path = "/cartas/";

		// Selecionando nome do arquivo que corresponde à carta a ser mostrada
		if(valor == 2) {
			valorCarta = "2.png";
		} else if(valor == 3) {
			valorCarta = "3.png";
		} else if(valor == 4) {
			valorCarta = "4.png";
		} else if(valor == 5) {
			valorCarta = "5.png";
		} else if(valor == 6) {
			valorCarta = "6.png";
		} else if(valor == 7) {
			valorCarta = "7.png";
		} else if(valor == 8) {
			valorCarta = "8.png";
		} else if(valor == 9) {
			valorCarta = "9.png";
		} else if(valor == 10) {
			valorCarta = "10.png";
		} else if(valor == 11) {
			valorCarta = "11.png";
		} else if(valor == 12) {
			valorCarta = "12.png";
		} else if(valor == 13) {
			valorCarta = "13.png";
		} else if(valor == 14) {
			valorCarta = "14.png";
		}

		// Selecionando o path do arquivo que corresponde à carta a ser mostrada
		if (posicao.equals("Sul") || posicao.equals("Norte")) {
			if(naipe.equals("paus")) {
				path += "pausVertical/"+valorCarta;
			} else if(naipe.equals("ouros")) {
				path += "ouroVertical/"+valorCarta;
			} else if(naipe.equals("copas")) {
				path += "copasVertical/"+valorCarta;
			} else if(naipe.equals("espadas")){
				path += "espadasVertical/"+valorCarta;
			}
		} else if (posicao.equals("Leste")) {
			if(naipe.equals("paus")) {
				path += "pausDireita/"+valorCarta;
			} else if(naipe.equals("ouros")) {
				path += "ouroDireita/"+valorCarta;
			} else if(naipe.equals("copas")) {
				path += "copasDireita/"+valorCarta;
			} else if(naipe.equals("espadas")){
				path += "espadasDireita/"+valorCarta;
			}
		} else if (posicao.equals("Oeste")) {
			if(naipe.equals("paus")) {
				path += "pausEsquerda/"+valorCarta;
			} else if(naipe.equals("ouros")) {
				path += "ouroEsquerda/"+valorCarta;
			} else if(naipe.equals("copas")) {
				path += "copasEsquerda/"+valorCarta;
			} else if(naipe.equals("espadas")){
				path += "espadasEsquerda/"+valorCarta;
			}
		}

		// Get da imagem da carta através do path e seu redimensionamento
		ImageIcon auxIcon = new ImageIcon(InterfaceBridge.class.getResource(path));
		Image auxImage = auxIcon.getImage().getScaledInstance(60, 80, Image.SCALE_SMOOTH);

		//Mostrar imagem da carta no centro do posicao
		if(posicao.equals("Sul")) {
			// Setting a new icon replaces the previous trick's card at that seat; limparMesa is
			// what empties the table.
			this.labelDescarteSul.setIcon(new ImageIcon(auxImage));
		}
		else if(posicao.equals("Norte")) {
			this.labelDescarteNorte.setIcon(new ImageIcon(auxImage));
		}
		else if(posicao.equals("Leste")) {
			this.labelDescarteLeste.setIcon(new ImageIcon(auxImage));
		}
		else if(posicao.equals("Oeste")) {
			this.labelDescarteOeste.setIcon(new ImageIcon(auxImage));
		}
	}

	/**
	 * Sets all four center icons to null, leaving the table empty; setTelaInicial also calls this.
	 */
	public void limparMesa() {
		this.labelDescarteSul.setIcon(null);
		this.labelDescarteNorte.setIcon(null);
		this.labelDescarteLeste.setIcon(null);
		this.labelDescarteOeste.setIcon(null);
	}

	/**
	 * Clears the icon of one hand button but does not change whether it is enabled; an unknown
	 * posicao changes nothing.
	 */
	public void tirarCarta(String posicao, int indice) {
		if(posicao.equals("Norte")) {
			this.botaoNorte.get(indice).setIcon(null);
		}
		else if(posicao.equals("Sul")) {
			this.botaoSul.get(indice).setIcon(null);
		}
		else if(posicao.equals("Leste")) {
			this.botaoLeste.get(indice).setIcon(null);
		}
		else if(posicao.equals("Oeste")) {
			this.botaoOeste.get(indice).setIcon(null);
		}

	}

	/**
	 * Worked example: mostrarContrato("Norte", "Sul", 3, "copas") shows "Norte & Sul:3, copas".
	 */
	public void mostrarContrato(String dono, String parceiro, int valor, String trunfo) {
		lblContrato.setText(dono+" & "+parceiro+":"+Integer.toString(valor)+", "+trunfo);
	}

	/**
	 * Rewrites both trick labels every call, so passing (0, 0) resets the display as
	 * setTelaInicial does.
	 */
	public void mostrarVazas(int vazas1, int vazas2) {
		lblVazas1.setText("Vazas da Dupla 1: "+Integer.toString(vazas1));
		lblVazas2.setText("Vazas da Dupla 2: "+Integer.toString(vazas2));
	}
}
