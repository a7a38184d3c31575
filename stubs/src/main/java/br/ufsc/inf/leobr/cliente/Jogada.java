/*
 * Stand-in for the NetGames client framework, which can't be had: a move that the server relays
 * to the other players of the match, so it must be Serializable.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
