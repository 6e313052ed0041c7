/*
 * Builds Summary objects from name=value settings by creating every step, shows each in a
 * FinalSummaryDialog and reads the dialog's labels and buttons back as text. The tests check which
 * rows the HTML table carries and how the search space method chooses the rows that follow it.
 * They also check that the thresholds appear only as a pair, and that Details opens a
 * DetailsDialog for the recorded decisional model, or nothing when none is recorded.
 */
package it.istat.relais.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.istat.relais.matchingVariables.MatchingVariables;
import it.istat.relais.project.Summary;
import it.istat.relais.project.VariablesSetting;

import java.awt.Window;

import org.junit.Test;

public class FinalSummaryDialogTest {

  private static final String[] STEPS = { "DSA", "DSB", "SSR", "DecisionalModel", "Reduction", "Thresholds", "Results" };

  /** A summary with every step created from the given settings, name=value pairs. */
  private static Summary summary(String... settings) {
    VariablesSetting vs = new VariablesSetting();
    for (String setting : settings) {
      // Each setting needs text on both sides of its first '='. With 'a=', split drops the
      // trailing empty string and index 1 is out of range.
      vs.setProperty(setting.split("=")[0], setting.split("=")[1]);
    }
    Summary summary = new Summary();
    for (String step : STEPS) {
      // The returned numeric rows are ignored; Create records every value, numeric or not, in the
      // summary.
      summary.Create(step, vs);
    }
    return summary;
  }

  private static FinalSummaryDialog show(Summary summary, MatchingVariables mv) {
    // No owner and not modal, so the test can read the dialog once show returns.
    FinalSummaryDialog dialog = new FinalSummaryDialog(null, false);
    dialog.show(summary, mv);
    return dialog;
  }

  /** The table that the final summary shows for the given settings. */
  private static String table(String... settings) {
    FinalSummaryDialog dialog = show(summary(settings), new MatchingVariables());
    dialog.dispose();
    // The dialog is disposed first, but its components stay in place; stripping the button texts
    // leaves only the table label.
    return Windows.texts(dialog.getContentPane()).replace("Details\nOk\n", "");
  }

  @Test
  public void mainOpensOkAndDetailsAndOkDisposes() throws Exception {
    FinalSummaryDialog.main(new String[0]);
    FinalSummaryDialog dialog = Windows.showing(FinalSummaryDialog.class);
    assertEquals("Details\nOk\n", Windows.texts(dialog.getContentPane()));
    Windows.press(dialog, "Ok");
    Windows.idle();
    assertFalse(dialog.isDisplayable());
  }

  @Test
  public void tablesEveryRecordedStep() {
    // Numbers lose a zero fraction (1250.0 shows as 1250) but keep any other (0.25). Method and
    // model names come from the recorded text. SNM and NestedBlocking are unset, so no Window Size
    // row appears.
    assertEquals("<html><table border =\"1\">"
            + "<tr><td>Record in dataset A</td><td>1250</td></tr><tr><td>Record in dataset B</td><td>980</td></tr>"
            + "<tr><td>Method for Search Space Creation</td><td>Blocking</td></tr>"
            + "<tr><td>Number of Blocks</td><td>12</td></tr><tr><td>Pairs in Space</td><td>3400</td></tr>"
            + "<tr><td>Decisional Model</td><td>Fellegi-Sunter</td></tr><tr><td>Method of Reduction 1:1</td><td>Greedy</td></tr>"
            + "<tr><td>Unmatch Threshold</td><td>0.25</td></tr><tr><td>Match Threshold</td><td>0.85</td></tr>"
            + "<tr><td>Number of match</td><td>870</td></tr><tr><td>Number of possible match</td><td>45</td></tr>"
            + "<tr><td>Number of unmatch</td><td>2485</td></tr></table></html>\n",
            table("DSASum=1250", "DSBSum=980", "SSRMethod=Blocking", "NumberBlock=12", "PairsInSpace=3400",
                    "DescisionalModel=Fellegi-Sunter", "ReductionMethod=Greedy", "threshold1=0.25", "threshold2=0.85",
                    "match=870", "possiblematch=45", "unmatch=2485"));
  }

  @Test
  public void followsTheMethodWithItsRowsAndShowsThresholdsOnlyTogether() {
    // With only threshold1 set, neither threshold row is shown.
    String sorted = table("SSRMethod=Sorted Neighborhood", "SNM=5", "PairsInSpace=900", "threshold1=0.3");
    assertTrue(sorted.contains("Sorted Neighborhood</td></tr><tr><td>Window Size</td><td>5</td></tr><tr><td>Pairs in Space"));
    assertFalse(sorted.contains("Threshold"));

    String nested = table("SSRMethod=Nested Blocking", "NumberBlock=4", "NestedBlocking=7", "PairsInSpace=900");
    // Nested blocking is expected to show its block count, captioned in lower case, followed by
    // its window size.
    assertTrue(nested.contains("<tr><td>Number of blocks</td><td>4</td></tr><tr><td>Window Size</td><td>7</td></tr>"));

    String cartesian = table("SSRMethod=Cartesian Product", "NumberBlock=4", "PairsInSpace=900");
    // For a Cartesian product, NumberBlock is set but left out, and Pairs in Space ends the table.
    assertTrue(cartesian.contains("Cartesian Product</td></tr><tr><td>Pairs in Space</td><td>900</td></tr></table>"));
  }

  @Test
  public void detailsShowTheDecisionalModel() throws Exception {
    MatchingVariables mv = new MatchingVariables();
    mv.add("surname");
    mv.add("city");
    FinalSummaryDialog dialog = show(summary("DescisionalModel=Fellegi-Sunter"), mv);
    Windows.press(dialog, "Details");
    DetailsDialog details = Windows.showing(DetailsDialog.class);
    assertEquals("Fellegi-Sunter\n<html><table border =\"1\"><tr><th>Matching variables</th></tr>"
            + "<tr><td>surname</td></tr><tr><td>city</td></tr></table></html>\nClose\n",
            Windows.texts(details.getContentPane()));
    Windows.press(details, "Close");
    Windows.idle();
    dialog.dispose();

    for (String model : new String[] { "Rule based", "Exact" }) {
      dialog = show(summary("DescisionalModel=" + model), mv);
      Windows.press(dialog, "Details");
      details = Windows.showing(DetailsDialog.class);
      // These models show only their name; the rows label is empty.
      assertEquals(model + "\n\nClose\n", Windows.texts(details.getContentPane()));
      Windows.press(details, "Close");
      Windows.idle();
      dialog.dispose();
    }

    // With no decisional model recorded, Details must open no window; the idle wait lets the click
    // run first.
    dialog = show(summary(), mv);
    Windows.press(dialog, "Details");
    Windows.idle();
    for (Window window : Window.getWindows()) {
      assertFalse(window instanceof DetailsDialog && window.isShowing());
    }
    dialog.dispose();
  }
}
