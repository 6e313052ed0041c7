/*
 * Checks SummaryDialog three ways. Main shows the placeholder layout, and Close disposes it. Show
 * with a step fills the title and the step's numeric rows and records the step in the summary.
 * Show with a pending message shows that step once, and Close returns RET_CANCEL.
 */
package it.istat.relais.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import it.istat.relais.project.Summary;
import it.istat.relais.project.VariablesSetting;

import org.junit.Test;

public class SummaryDialogTest {

  @Test
  public void mainOpensThePlaceholdersAndCloseDisposes() throws Exception {
    SummaryDialog.main(new String[0]);
    SummaryDialog dialog = Windows.showing(SummaryDialog.class);
    assertEquals("Title\ntext1\njLabel1\ntext2\njLabel1\nClose\n", Windows.texts(dialog.getContentPane()));
    Windows.press(dialog, "Close");
    Windows.idle();
    assertFalse(dialog.isDisplayable());
  }

  @Test
  public void showsTheCountRowsOfAStepAndRecordsIt() throws Exception {
    VariablesSetting vs = new VariablesSetting();
    // 12.7 is expected to show as 12, and Blocking, being text, is recorded with its description
    // but gets no row. DSASum belongs to another step, so DSA stays unrecorded.
    vs.setProperty("SSRMethod", "Blocking");
    vs.setProperty("NumberBlock", "12.7");
    vs.setProperty("PairsInSpace", "3400");
    vs.setProperty("DSASum", "1250");
    Summary summary = new Summary();
    SummaryDialog dialog = new SummaryDialog(null, false);
    dialog.setSummaryTitle("Search space");
    dialog.show("SSR", vs, summary);
    assertEquals("Search space\nNumber of Blocks:\n12\nPairs in Space:\n3400\nClose\n", Windows.texts(dialog.getContentPane()));
    assertTrue(summary.SSRDone());
    assertEquals("Blocking", summary.Read("SSRMethod").getDescription());
    assertFalse(summary.dsaDone());

    dialog.show("DSA", vs, summary);
    // The single DSA row leaves the second row's two labels blank, while the earlier title stays.
    assertEquals("Search space\nRecord in dataset A:\n1250\n\n\nClose\n", Windows.texts(dialog.getContentPane()));
    assertTrue(summary.dsaDone());
    dialog.dispose();
  }

  @Test
  public void showsThePendingStepOnceAndRecordsCancel() throws Exception {
    VariablesSetting vs = new VariablesSetting();
    vs.setProperty("DSBSum", "980");
    Summary summary = new Summary();
    SummaryDialog dialog = new SummaryDialog(null, false);
    dialog.setMessage("DSB");
    dialog.show(vs, summary);
    assertTrue(dialog.isVisible());
    assertTrue(Windows.texts(dialog.getContentPane()).contains("Record in dataset B:\n980\n"));
    Windows.press(dialog, "Close");
    Windows.idle();
    assertFalse(dialog.isVisible());
    assertEquals(SummaryDialog.RET_CANCEL, dialog.getReturnStatus());

    // A second call for the step already shown, and a message naming no step, both leave the
    // dialog hidden.
    dialog.show(vs, summary);
    assertFalse(dialog.isVisible());
    dialog.setMessage("No");
    dialog.show(vs, summary);
    assertFalse(dialog.isVisible());
  }
}
