/*
 * Prints accented text and an 1100-character line through the pane's stream, then appends text
 * directly. It expects the area to hold exactly that text, and clearAll to empty it.
 */
package it.istat.relais.gui;

import static org.junit.Assert.assertEquals;

import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JTextArea;

import org.junit.Test;

public class OutScrollPaneTest {

  @Test
  public void showsAllThatIsPrintedWholeAndClears() throws Exception {
    OutScrollPane pane = new OutScrollPane();
    JTextArea area = (JTextArea) pane.getViewport().getView();
    char[] line = new char[1100];
    Arrays.fill(line, 'x');
    PrintStream out = pane.getOutputStream();
    out.println("città è");
    out.println(new String(line));
    pane.append("end");
    // Lets updates queued on the event thread land before reading.
    Windows.idle();
    assertEquals("città è\n" + new String(line) + "\nend", area.getText());

    pane.clearAll();
    assertEquals("", area.getText());
  }
}
