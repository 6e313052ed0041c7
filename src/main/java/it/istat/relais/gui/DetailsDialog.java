package it.istat.relais.gui;

import it.istat.relais.matchingVariables.MatchingVariables;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * This is the dialog window we use to show the details of the decisional model chosen: for
 * Fellegi-Sunter its matching variables.
 **/

public class DetailsDialog extends javax.swing.JDialog {

  /** Creates the details dialog */
  public DetailsDialog(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    // Stays hidden until one of the show methods is called.
    this.setVisible(false);
  }

  /**
   * Shows the Fellegi-Sunter model with one row for each matching variable
   * 
   * @param mv
   *          The matching variables
   **/
  public void showFS(MatchingVariables mv) {
    String str = "<html><table border =\"1\"><tr><th>Matching variables</th></tr>";
    for (String name : mv) {
      str += "<tr><td>" + name + "</td></tr>";
    }
    showModel("Fellegi-Sunter", str + "</table></html>");
  }

  public void showRB() {
    showModel("Rule based", "");
  }

  public void showEQ() {
    showModel("Exact", "");
  }

  private void showModel(String name, String rows) {
    modelLabel.setText(name);
    rowsLabel.setText(rows);
    pack();
    this.setLocationRelativeTo(null);
    // When the dialog is modal this call blocks until it is closed.
    setVisible(true);
  }

  /** This method is called from within the constructor to initialize the form. */
  private void initComponents() {
    modelLabel = new javax.swing.JLabel();
    rowsLabel = new javax.swing.JLabel();
    closeButton = new javax.swing.JButton();

    setTitle("Decisional Model");
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    modelLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
    modelLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

    closeButton.setText("Close");
    closeButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
      }
    });

    JPanel buttons = new JPanel();
    buttons.add(closeButton);
    add(modelLabel, BorderLayout.PAGE_START);
    add(rowsLabel, BorderLayout.CENTER);
    add(buttons, BorderLayout.PAGE_END);
    pack();
  }

  private javax.swing.JLabel modelLabel;
  private javax.swing.JLabel rowsLabel;
  private javax.swing.JButton closeButton;
}
