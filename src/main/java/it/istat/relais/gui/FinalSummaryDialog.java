/*
 * Builds and shows a modal summary of a record-linkage run as an HTML table in a label, with a
 * Details button that opens a per-model details dialog. The constructor lays out the two buttons
 * and centres the still-hidden window, and show() later reads the Summary, adds one row per
 * finished step and makes the dialog visible. The decisional model read in show() is kept in the
 * model field. The Details handler uses that field, together with the MatchingVariables passed to
 * show(), to choose which details view to open.
 */
package it.istat.relais.gui;

import it.istat.relais.matchingVariables.MatchingVariables;
import it.istat.relais.project.Summary;
import it.istat.relais.project.SummaryData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * This is the dialog window we use to show the final summary of the record
 * linkage.<br>
 **/

public class FinalSummaryDialog extends javax.swing.JDialog {

  /**
   * Not read anywhere in this class; show() works on its parameter instead.
   */
  public Summary summary;
  public MatchingVariables mv;
  /**
   * Set by show() only when a decisional model is done, and read by the Details button to pick the
   * details view.
   */
  public String model = null;

  /** Creates the final summary dialog */
  public FinalSummaryDialog(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    this.setTitle("Process Summaries");
    initComponents();
    // Centres the dialog using the size pack() gave it in initComponents, e.g. a 1280x800 screen
    // and a 400x340 dialog put it at (440, 230).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    // The dialog stays hidden until show(Summary, MatchingVariables) fills it and calls
    // setVisible(true).
    this.setVisible(false);
  }

  /**
   * This function shows the dialog; the informations to show are read from
   * the given summary
   * 
   * @param summary
   *          Summary of the file modified after an operation
   * @param mv
   *          The matching variables, used by the details dialog
   **/
  public void show(Summary summary, MatchingVariables mv) {

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    this.mv = mv;
    // Holds each SummaryData as it is read, so every row takes its value from the last element,
    // the one just added.
    ArrayList<SummaryData> sdata = new ArrayList<SummaryData>();

    // On a JDialog this sets the content pane's layout, so the GroupLayout set in initComponents
    // is replaced here.
    this.setLayout(new BorderLayout());

    panel = new JPanel();

    panel.setLayout(new FlowLayout());

    this.add(panel);

    // JLabel renders text that begins with "<html>" as HTML, so the whole summary becomes one
    // bordered table inside a single label.
    String str = "<html><table border =\"1\">";

    // Each block adds its rows only when the matching step is reported done, so a partly run
    // project shows only the rows it has.
    if (dsaDone(summary)) {
      sdata.add(summary.Read("DSASum"));
      str += "<tr><td>Record in dataset A</td>";
      str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
    }

    if (dsbDone(summary)) {
      sdata.add(summary.Read("DSBSum"));
      str += "<tr><td>Record in dataset B</td>";
      str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
    }

    if (SSRDone(summary)) {

      sdata.add(summary.Read("SSRMethod"));
      str += "<tr><td>Method for Search Space Creation</td>";
      str += "<td>" + sdata.get(sdata.size() - 1).getDescription() + "</td></tr>";
      // Cartesian Product adds no extra row. Blocking adds the block count, Sorted Neighborhood
      // adds the window size and Nested Blocking adds both, and then every method gets the Pairs
      // in Space row.
      if (!sdata.get(sdata.size() - 1).getDescription().equals("Cartesian Product")) {
        if (sdata.get(sdata.size() - 1).getDescription().equals("Blocking")) {
          sdata.add(summary.Read("NumberBlock"));
          str += "<tr><td>Number of Blocks</td>";
          str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
        }
        else if (sdata.get(sdata.size() - 1).getDescription().equals("Sorted Neighborhood")) {
          sdata.add(summary.Read("SNM"));
          str += "<tr><td>Window Size</td>";
          str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
        }
        else if (sdata.get(sdata.size() - 1).getDescription().equals("Nested Blocking")) {
          sdata.add(summary.Read("NumberBlock"));
          str += "<tr><td>Number of blocks</td>";
          str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
          sdata.add(summary.Read("NestedBlocking"));
          str += "<tr><td>Window Size</td>";
          str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";

        }
      }
      sdata.add(summary.Read("PairsInSpace"));
      str += "<tr><td>Pairs in Space</td>";
      str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
    }
    if (decisionalModelDone(summary)) {
      sdata.add(summary.Read("DescisionalModel"));
      str += "<tr><td>Decisional Model</td>";
      // Kept in the field as well as printed, so DetailsButtonActionPerformed can match it against
      // "Fellegi-Sunter", "Rule based" or "Exact".
      model = sdata.get(sdata.size() - 1).getDescription();
      str += "<td>" + model + "</td></tr>";
    }

    if (reductionDone(summary)) {
      sdata.add(summary.Read("ReductionMethod"));
      str += "<tr><td>Method of Reduction 1:1</td>";
      str += "<td>" + sdata.get(sdata.size() - 1).getDescription() + "</td></tr>";
    }

    // The two threshold rows come as a pair: if either threshold step is not done, neither row
    // appears.
    if (thresholdUnmatchDone(summary) && thresholdMatchDone(summary)) {
      sdata.add(summary.Read("threshold1"));
      str += "<tr><td>Unmatch Threshold</td>";
      // Unlike the count rows, the thresholds are appended without an (int) cast, so they print in
      // getValue's own format.
      str += "<td>" + sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
      sdata.add(summary.Read("threshold2"));
      str += "<tr><td>Match Threshold</td>";
      str += "<td>" + sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
    }
    if (matchDone(summary)) {
      sdata.add(summary.Read("match"));
      str += "<tr><td>Number of match</td>";
      str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
    }
    if (possiblematchDone(summary)) {
      sdata.add(summary.Read("possiblematch"));
      str += "<tr><td>Number of possible match</td>";
      str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
    }
    if (unmatchDone(summary)) {
      sdata.add(summary.Read("unmatch"));
      str += "<tr><td>Number of unmatch</td>";
      str += "<td>" + (int) sdata.get(sdata.size() - 1).getValue() + "</td></tr>";
    }
    str += "</table></html>";

    JLabel label = new JLabel(str);

    this.add(label, BorderLayout.PAGE_START);
    this.setSize((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    this.setVisible(true);
  }

  /**
   * This function check if a process is done or not.
   * 
   * @return true if the process is done ; false if the process isn't done;
   **/
  public boolean dsaDone(Summary summary) {
    return summary.dsaDone();
  }/* dsaDone */

  /**
   * Each of these checks just forwards to the Summary method of the same name, and show() uses
   * them to decide which rows to add.
   */
  public boolean dsbDone(Summary summary) {
    return summary.dsbDone();
  }

  public boolean SSRDone(Summary summary) {
    return summary.SSRDone();
  }

  public boolean decisionalModelDone(Summary summary) {
    return summary.decisionalModelDone();
  }

  public boolean reductionDone(Summary summary) {
    return summary.reductionDone();
  }

  public boolean thresholdUnmatchDone(Summary summary) {
    return summary.thresholdUnmatchDone();
  }

  public boolean thresholdMatchDone(Summary summary) {
    return summary.thresholdMatchDone();
  }

  public boolean unmatchDone(Summary summary) {
    return summary.unmatchDone();
  }

  public boolean matchDone(Summary summary) {
    return summary.matchDone();
  }

  public boolean possiblematchDone(Summary summary) {
    return summary.possiblematchDone();
  }

  /** This method is called from within the constructor to initialize the form. */
  private void initComponents() {
    OkButton = new javax.swing.JButton();
    DetailsButton = new javax.swing.JButton();

    // Closing the window disposes of it instead of only hiding it, the same as pressing Ok.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setBackground(new java.awt.Color(204, 204, 204));
    OkButton.setText("Ok");
    OkButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        OkButtonActionPerformed(evt);
      }
    });

    DetailsButton.setText("Details");
    DetailsButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        DetailsButtonActionPerformed(evt);
      }
    });

    // Puts Details on the left and Ok on the right with a stretchable gap between them, below a
    // gap of at least 264 pixels that leaves room for the table.
    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addGap(40, 40, 40)
                            .addComponent(DetailsButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 214, Short.MAX_VALUE)
                            .addComponent(OkButton)
                            .addGap(48, 48, 48))
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addContainerGap(264, Short.MAX_VALUE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(DetailsButton)
                                    .addComponent(OkButton))
                            .addGap(27, 27, 27))
    );
    // pack() fixes the size that the constructor then uses to centre the dialog.
    pack();
  }

  private void OkButtonActionPerformed(java.awt.event.ActionEvent evt) {
    this.dispose();
  }

  private void DetailsButtonActionPerformed(java.awt.event.ActionEvent evt) {
    // The details dialog is modal and shares this dialog's owner, so no frame is left behind.
    DetailsDialog dd = new DetailsDialog((java.awt.Frame) getOwner(), true);
    dd.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent e) {
      }
    });
    // model stays null until a decisional model has been chosen
    if ("Fellegi-Sunter".equalsIgnoreCase(model)) {
      // mv is the value passed to the last show() call, and model is only set there too.
      dd.showFS(mv);
    }
    else if ("Rule based".equalsIgnoreCase(model)) {
      dd.showRB();
    }
    else if ("Exact".equalsIgnoreCase(model)) {
      dd.showEQ();
    }
    else {
      dd.dispose();
    }
  }

  /**
   * @param args
   *          the command line arguments
   */
  public static void main(String args[]) {
    // Creates the dialog on the Swing event thread with a throwaway frame as owner and exits the
    // JVM when it is closed. Since show(Summary, MatchingVariables) is never called here, only the
    // buttons appear.
    java.awt.EventQueue.invokeLater(new Runnable() {
      public void run() {
        FinalSummaryDialog dialog = new FinalSummaryDialog(new javax.swing.JFrame(), true);
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {
          public void windowClosing(java.awt.event.WindowEvent e) {
            System.exit(0);
          }
        });
        dialog.setVisible(true);
      }
    });
  }

  /**
   * Created afresh by each show() call and added with no components.
   */
  private javax.swing.JPanel panel;
  private javax.swing.JButton DetailsButton;
  private javax.swing.JButton OkButton;

  /** Closes the dialog */
  private void closeDialog(java.awt.event.WindowEvent evt) {
    this.dispose();
  }
}
