/*
 * Compiles example/Example.java with the system compiler against the test classpath and runs its
 * main through a class loader whose parent is the test's own. It then drives the windows main
 * opens: the preloaded chooser, five step dialogs, the final summary and the printed rows.
 * System.out is restored afterwards because main redirects it.
 */
package it.istat.relais.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.tools.ToolProvider;

import org.junit.Test;

/** Runs example/Example.java as the README does, on example/project.properties. */
public class ExampleTest {

  @Test
  public void runsTheStepsOnTheExampleProject() throws Exception {
    File classes = Files.createTempDirectory("example").toFile();
    // Zero means the compile succeeded; the relative path needs the project root as the working
    // directory.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.getPath(), "-cp",
            System.getProperty("java.class.path"), "example/Example.java"));
    PrintStream out = System.out;
    // Delegating to the test's loader makes the example use the same gui classes, so the instance
    // checks and casts below match.
    try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toURI().toURL() }, getClass().getClassLoader())) {
      loader.loadClass("Example").getMethod("main", String[].class)
              .invoke(null, (Object) new String[] { "example/project.properties" });
      JFrame frame = Windows.showing(JFrame.class);
      assertArrayEquals(new Object[] { "surname", "birth_date", "city" },
              Windows.find(frame, ListPane.class).get(0).getChosenListData());

      Windows.press(frame, "Run steps");
      String titles = "";
      // Five, not seven: the DecisionalModel and Reduction steps of the example project hold only
      // names, so they open no dialog.
      for (int step = 0; step < 5; step++) {
        SummaryDialog dialog = Windows.showing(SummaryDialog.class);
        titles += Windows.texts(dialog.getContentPane()).split("\n")[0] + " ";
        Windows.press(dialog, "Close");
        // Waits for the click to be handled, so the next lookup does not find the dialog just
        // closed.
        Windows.idle();
      }
      assertEquals("DSA DSB SSR Thresholds Results ", titles);
      FinalSummaryDialog summary = Windows.showing(FinalSummaryDialog.class);
      assertTrue(Windows.texts(summary.getContentPane()).contains("<td>Decisional Model</td><td>Fellegi-Sunter</td>"));
      assertEquals("[surname, birth_date, city]", summary.mv.toString());
      Windows.press(summary, "Ok");
      Windows.idle();
      assertTrue(Windows.find(frame, JTextArea.class).get(0).getText().contains("Step SSR\n  Number of Blocks: 12.0\n"));
      frame.dispose();
    } finally {
      System.setOut(out);
    }
  }
}
