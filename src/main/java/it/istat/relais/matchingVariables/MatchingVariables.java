package it.istat.relais.matchingVariables;

import java.util.ArrayList;

/**
 * The matching variables chosen for the linkage, by name, in the order chosen.
 **/
public class MatchingVariables extends ArrayList<String> {
  private static final long serialVersionUID = 1L;
}
