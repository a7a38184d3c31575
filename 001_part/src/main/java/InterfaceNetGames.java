import br.ufsc.inf.leobr.cliente.Jogada;
import br.ufsc.inf.leobr.cliente.OuvidorProxy;
import br.ufsc.inf.leobr.cliente.Proxy;
import br.ufsc.inf.leobr.cliente.exception.ArquivoMultiplayerException;
import br.ufsc.inf.leobr.cliente.exception.JahConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoConectadoException;
import br.ufsc.inf.leobr.cliente.exception.NaoJogandoException;
import br.ufsc.inf.leobr.cliente.exception.NaoPossivelConectarException;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter between the network proxy and the player interface; it registers itself as listener on
 * the shared proxy and forwards game events to the InterfaceJogador.
 */
public class InterfaceNetGames implements OuvidorProxy {

    private static final long serialVersionUID = 1L;
    protected Proxy proxyRede = Proxy.getInstance();
    protected InterfaceJogador interfaceJogador;
    protected boolean conectado;

    public InterfaceNetGames(final InterfaceJogador interfaceJogador) {
        // Registration happens before the field is set, so a callback arriving at once would see a
        // null interfaceJogador.
        proxyRede.addOuvinte(this);
        this.interfaceJogador = interfaceJogador; // Ponteiro para atualizar
        // interface jogador
        conectado = false;
    }

    /**
     * Returns "sucesso" or "fracasso"; any of the three connection exceptions leaves conectado
     * unchanged.
     */
    public String conectar(final String nome, final String ipServidor) {
        try {
            proxyRede.conectar(ipServidor, nome);
            conectado = true;
            return "sucesso";
        } catch (final JahConectadoException | NaoPossivelConectarException
                | ArquivoMultiplayerException erroConexao) {
            return "fracasso";
        }
    }

    public boolean informarConectado() {
        return conectado;
    }

    /**
     * The flag is cleared even when the proxy reports it was not connected.
     */
    public void desconectar() {
        try {
            proxyRede.desconectar();
        } catch (final NaoConectadoException e) {
            e.printStackTrace();
        }
        conectado = false;
    }

    public void iniciarPartida() {
        try {
            // Always asks the server for a four-player match.
            proxyRede.iniciarPartida(4);
        } catch (final NaoConectadoException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void receberMensagem(final String msg) {
    }

    @Override
    public void iniciarNovaPartida(final Integer posicao) {

        // The local name is appended to the opponent names so the loop below can walk all four
        // seats; with fewer than three opponents get(3) throws.
        final List<String> listNomeJogadores = this.proxyRede.obterNomeAdversarios();
        final Jogador jogadorLocal = this.interfaceJogador.getJogadorLocal();
        final String nomeJogadorLocal = jogadorLocal.getNome();
        /*
         * Tratamento para não duplicar objetos Jogador (quando da troca de
         * mensagens entre Proxies)
         */
        listNomeJogadores.add(nomeJogadorLocal); // Para valer o próximo for
        final ArrayList<Jogador> listJogadoresInstanciados = new ArrayList<>();
        for (int i = 0; i <= 3; i++) {
            // Compares references, not text, so the local Jogador is reused only when the proxy
            // hands back the very same String instance.
            if (nomeJogadorLocal != listNomeJogadores.get(i)) // Instancia
            // outros
            // Jogadores, menos
            // o jogador local
            {
                listJogadoresInstanciados
                .add(new Jogador(listNomeJogadores.get(i)));
            } else // Coloca o mesmo pointer pro jogador local
            {
                listJogadoresInstanciados
                .add(this.interfaceJogador.getJogadorLocal());
            }
        }

        this.interfaceJogador.overwriteListJogadores(listJogadoresInstanciados);
        // Only the client at position 1 starts the partner choice, so it runs once per match.
        if (posicao.compareTo(1) == 0) {
            this.interfaceJogador.escolherDupla(); // Só chama no player com
            // id 1
        }

    }

    @Override
    public void receberJogada(final Jogada jogada) {
        this.interfaceJogador.receberAcao(jogada);

    }

    @Override
    public void tratarConexaoPerdida() {

    }

    @Override
    public void tratarPartidaNaoIniciada(final String message) {

    }

    @Override
    public void finalizarPartidaComErro(final String message) {

    }

    public void enviarJogada(final Jogada jogada) {
        try {
            final Jogada teste = jogada;
            this.proxyRede.enviaJogada(jogada);
        } catch (final NaoJogandoException e) {
            this.interfaceJogador.notificar("Você não está em uma partida");
            e.printStackTrace();
        }
    }
}
