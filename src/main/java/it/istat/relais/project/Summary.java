package it.istat.relais.project;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The record of the steps done in a project: each row made by Create is kept under the name of
 * the setting it was read from.
 **/
public class Summary {

  /** The step, the setting name and the caption of each row, in the order they are made. */
  private static final String[][] ROWS = {
      { "DSA", "DSASum", "Record in dataset A" },
      { "DSB", "DSBSum", "Record in dataset B" },
      { "SSR", "SSRMethod", "Method for Search Space Creation" },
      { "SSR", "NumberBlock", "Number of Blocks" },
      { "SSR", "SNM", "Window Size" },
      { "SSR", "NestedBlocking", "Window Size" },
      { "SSR", "PairsInSpace", "Pairs in Space" },
      { "DecisionalModel", "DescisionalModel", "Decisional Model" },
      { "Reduction", "ReductionMethod", "Method of Reduction 1:1" },
      { "Thresholds", "threshold1", "Unmatch Threshold" },
      { "Thresholds", "threshold2", "Match Threshold" },
      { "Results", "match", "Number of match" },
      { "Results", "possiblematch", "Number of possible match" },
      { "Results", "unmatch", "Number of unmatch" } };

  private HashMap<String, SummaryData> done = new HashMap<String, SummaryData>();

  /**
   * Records the rows of a step from the settings that vs holds
   * 
   * @param message
   *          The step: DSA, DSB, SSR, DecisionalModel, Reduction, Thresholds or Results
   * @param vs
   *          The variables setting the values are read from
   * @return the rows of the step that carry a number
   **/
  public ArrayList<SummaryData> Create(String message, VariablesSetting vs) {
    ArrayList<SummaryData> counts = new ArrayList<SummaryData>();
    for (String[] row : ROWS) {
      String text = row[0].equals(message) ? vs.getProperty(row[1]) : null;
      if (text != null) {
        SummaryData data;
        try {
          data = new SummaryData(row[2], Double.parseDouble(text), null);
          counts.add(data);
        } catch (NumberFormatException e) {
          data = new SummaryData(row[2], 0, text);
        }
        done.put(row[1], data);
      }
    }
    return counts;
  }

  /** The row recorded under the given setting name, or null */
  public SummaryData Read(String name) {
    return done.get(name);
  }

  public boolean dsaDone() {
    return done.containsKey("DSASum");
  }

  public boolean dsbDone() {
    return done.containsKey("DSBSum");
  }

  public boolean SSRDone() {
    return done.containsKey("SSRMethod");
  }

  public boolean decisionalModelDone() {
    return done.containsKey("DescisionalModel");
  }

  public boolean reductionDone() {
    return done.containsKey("ReductionMethod");
  }

  public boolean thresholdUnmatchDone() {
    return done.containsKey("threshold1");
  }

  public boolean thresholdMatchDone() {
    return done.containsKey("threshold2");
  }

  public boolean matchDone() {
    return done.containsKey("match");
  }

  public boolean possiblematchDone() {
    return done.containsKey("possiblematch");
  }

  public boolean unmatchDone() {
    return done.containsKey("unmatch");
  }
}
