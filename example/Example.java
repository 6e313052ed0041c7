/*
 * Loads a project's settings from the file named by the first argument and builds, on the event
 * thread, a frame with a variable chooser, an output pane that receives System.out, and a Run
 * steps button. Pressing the button records every step into one Summary and prints each step's
 * numeric rows. It shows a SummaryDialog for each step that has such rows, then ends with a
 * FinalSummaryDialog given the summary and the chosen variables.
 */
import it.istat.relais.gui.FinalSummaryDialog;
import it.istat.relais.gui.ListPane;
import it.istat.relais.gui.OutScrollPane;
import it.istat.relais.gui.SummaryDialog;
import it.istat.relais.matchingVariables.MatchingVariables;
import it.istat.relais.project.Summary;
import it.istat.relais.project.SummaryData;
import it.istat.relais.project.VariablesSetting;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * The example: loads a project's settings, lets the matching variables be chosen, and on "Run
 * steps" shows each step's summary, prints its rows and ends with the final summary.
 * Run: java -cp target/classes example/Example.java example/project.properties
 */
public class Example {

  private static final String[] STEPS = { "DSA", "DSB", "SSR", "DecisionalModel", "Reduction", "Thresholds", "Results" };

  public static void main(String[] args) throws Exception {
    final VariablesSetting vs = new VariablesSetting();
    try (FileInputStream in = new FileInputStream(args[0])) {
      vs.load(in);
    }
    // Both keys must be in the file: getProperty returns null for a missing key, and split would
    // then throw.
    final String[] variables = vs.getProperty("variables").split(",");
    final String[] chosen = vs.getProperty("matchingVariables").split(",");

    EventQueue.invokeLater(() -> {
      JFrame frame = new JFrame("Record linkage");
      ListPane chooser = new ListPane("Variables", "Matching variables");
      chooser.setListData(variables, chosen);
      OutScrollPane output = new OutScrollPane();
      // From here on all println output, including each step's rows, lands in the output pane.
      System.setOut(output.getOutputStream());
      JButton run = new JButton("Run steps");
      run.addActionListener(e -> runSteps(frame, vs, chooser));
      frame.add(chooser, BorderLayout.PAGE_START);
      frame.add(output, BorderLayout.CENTER);
      frame.add(run, BorderLayout.PAGE_END);
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.setSize(520, 480);
      frame.setVisible(true);
    });
  }

  private static void runSteps(JFrame frame, VariablesSetting vs, ListPane chooser) {
    Summary summary = new Summary();
    for (String step : STEPS) {
      // Create returns only the rows whose setting parses as a number; e.g. SSRMethod=Blocking
      // with NumberBlock=12 gives one row, printed as Number of Blocks: 12.0, while Blocking is
      // recorded but not returned.
      ArrayList<SummaryData> rows = summary.Create(step, vs);
      System.out.println("Step " + step);
      for (SummaryData row : rows) {
        System.out.println("  " + row.getSummary() + ": " + row.getValue());
      }
      // A step that holds only names, such as DecisionalModel, gets no dialog.
      if (!rows.isEmpty()) {
        SummaryDialog dialog = new SummaryDialog(frame, true);
        dialog.setSummaryTitle(step);
        dialog.show(step, vs, summary);
      }
    }
    MatchingVariables mv = new MatchingVariables();
    for (Object name : chooser.getChosenListData()) {
      mv.add((String) name);
    }
    new FinalSummaryDialog(frame, true).show(summary, mv);
  }
}
