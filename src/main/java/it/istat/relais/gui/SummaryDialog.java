package it.istat.relais.gui;

import it.istat.relais.project.Summary;
import it.istat.relais.project.SummaryData;
import it.istat.relais.project.VariablesSetting;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 * This is the dialog window we use to show the summaries of files.
 * These summaries are generated after an operation on files in the selected
 * Project.
 **/

public class SummaryDialog extends javax.swing.JDialog {

  /** Creates new form SummaryDialog */
  public SummaryDialog(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    // Centred using the packed size from initComponents; a 1920x1080 screen and a 320x180 dialog
    // give (800, 450).
    this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    // Stays hidden until one of the show methods is called.
    this.setVisible(false);
  }

   /**
   * This function shows the dialog; the informations to show are in remMessage
   * 
   * @param vs
   *          The variables setting - see VariablesSetting
   * @param sum
   *          Summary of the file modified after an operation
   **/

  public void show(VariablesSetting vs, Summary sum) {
    // Nothing is shown while the stored message is "no", in any letter case. Afterwards it is
    // reset to "no", so a message set with setMessage is shown at most once.
    if (!remMessage.equalsIgnoreCase("no")) {
      show(remMessage, vs, sum);
    }
    setMessage("no");

  }
  
  /**
   * This function shows the dialog; the informations to show are specified in
   * the message
   * 
   * @param message
   *          The message that specifies which informations we want retrieve
   *          from vs
   * @param vs
   *          The variables setting - see VariablesSetting
   * @param sum
   *          Summary of the file modified after an operation
   **/
  public void show(String message, VariablesSetting vs, Summary sum) {
    ArrayList<SummaryData> sdata;
    // sum.Create must return at least one entry, since the first row is read without a size check;
    // a second entry is optional.
    sdata = sum.Create(message,vs);
    
    summary1.setText(sdata.get(0).getSummary() + ":");
    // The value is cast to int, dropping any fraction: 12.7 shows as 12.
    value1.setText("" + (int) sdata.get(0).getValue());
    if(sdata.size()>1){
    	summary2.setText(sdata.get(1).getSummary() + ":");
    	value2.setText("" + (int) sdata.get(1).getValue());
    }else{
    	summary2.setText("");
    	value2.setText("");
    }
    
    // When the dialog is modal this call blocks until it is closed.
    setVisible(true);
  }

  /**
   * A return status code - returns RET_OK if Ok button has been pressed,
   * RET_CANCEL otherwise
   */
  public int getReturnStatus() {
    // Every close path in this class records RET_CANCEL, which is also the initial value.
    return returnStatus;
  }

  /**
   * This functions sets the title of the summary shown
   * 
   * @param name
   *          The name of the summary (title)
   **/
  public void setSummaryTitle(String name) {
    SummaryTitle.setText(name);
  }

  /**
   * "no" means there is no pending message for show(VariablesSetting, Summary).
   */
  private String remMessage = "no";

  /**
   * This functions stores the right message we want to give at the right time
   * 
   * @param message
   **/
  public void setMessage(String message) {
    remMessage = message;
  }

  /** This method is called from within the constructor to initialize the form. */
  private void initComponents() {
    cancelButton = new javax.swing.JButton();
    SummaryTitle = new javax.swing.JLabel();
    summary1 = new javax.swing.JLabel();
    summary2 = new javax.swing.JLabel();
    value1 = new javax.swing.JLabel();
    value2 = new javax.swing.JLabel();
    
    setTitle("Summary");
    // Closing from the title bar takes the same path as Close, recording RET_CANCEL before
    // disposing.
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    cancelButton.setText("Close");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        cancelButtonActionPerformed(evt);
      }
    });

    SummaryTitle.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 11));
    SummaryTitle.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    SummaryTitle.setText("Title");

    // These placeholder texts are replaced each time show runs.
    summary1.setText("text1");
    summary1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    summary1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

    summary2.setText("text2");

    value1.setText("jLabel1");
    value1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    value1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

    value2.setText("jLabel1");
    value2.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
    value2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                            .addContainerGap()
                                            .addComponent(SummaryTitle, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE))
                                    .addGroup(layout.createSequentialGroup()
                                            .addGap(25, 25, 25)
                                            .addComponent(summary1, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(value1, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)))
                            .addContainerGap())
                    .addGroup(layout.createSequentialGroup()
                            .addGap(25, 25, 25)
                            .addComponent(summary2, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(value2, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                            .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addContainerGap(127, Short.MAX_VALUE)
                            .addComponent(cancelButton)
                            .addGap(120, 120, 120))
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addComponent(SummaryTitle, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(summary1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE)
                                    .addComponent(value1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGap(2, 2, 2)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(summary2, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(value2, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addComponent(cancelButton)
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    pack();
  }

  private void cancelButtonActionPerformed(
          java.awt.event.ActionEvent evt) {
    doClose(RET_CANCEL);
  }

  /**
   * Closes the dialog
   */
  private void closeDialog(java.awt.event.WindowEvent evt) {
    doClose(RET_CANCEL);
  }

  /**
   * The status is recorded before dispose, so getReturnStatus can report how the dialog was
   * closed.
   */
  private void doClose(int retStatus) {
    returnStatus = retStatus;
    dispose();
  }

  /**
   * @param args
   *          the command line arguments
   */
  public static void main(String args[]) {
    // Standalone launcher that opens the dialog with its placeholder text and ends the program
    // when it is closed.
    java.awt.EventQueue.invokeLater(new Runnable() {
      public void run() {
        SummaryDialog dialog = new SummaryDialog(new javax.swing.JFrame(), true);
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {
          public void windowClosing(java.awt.event.WindowEvent e) {
            System.exit(0);
          }
        });
        dialog.setVisible(true);
      }
    });
  }

  private javax.swing.JButton cancelButton;
  private javax.swing.JLabel SummaryTitle;
  private javax.swing.JLabel summary1;
  private javax.swing.JLabel summary2;
  private javax.swing.JLabel value1;
  private javax.swing.JLabel value2;

  private int returnStatus = RET_CANCEL;
  public static final int RET_CANCEL = 0;
  public static final int RET_OK = 1;
}
