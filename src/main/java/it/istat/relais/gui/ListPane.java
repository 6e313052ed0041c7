package it.istat.relais.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;

/**
 * Two-column chooser. Add and Remove move items between the left ('from') and right ('to') lists,
 * and a removed item goes back to its place in the listData order.
 */
public class ListPane extends javax.swing.JPanel {
  private static final long  serialVersionUID = 1L;

  private javax.swing.JLabel label1, label2;

  private javax.swing.JScrollPane scrollPane1, scrollPane2;

  // buttons
  private javax.swing.JButton
          addButton,
          removeButton;

  // data for lists
  private DefaultListModel listModel, chosenListModel;

  // the lists
  private javax.swing.JList list, chosenList;

  /**
   * Keeps the order in which the 'from' items were given; Remove uses it to find where an item
   * goes back.
   */
  private Object[] listData = new Object[0];

  public ListPane(String listLabel, String chosenListLabel) {

    // create the listener
    final ActionListener listener = new ButtonListener();

    // create the BagLayout and BagConstraints objects
    BagBuilder bag = new BagBuilder(this);
    bag.constraints().insets = new java.awt.Insets(10, 10, 10, 10);

    // label 1
    label1 = new javax.swing.JLabel(listLabel);
    bag.add(label1, 0, 0, 1, 1, 0, 0, java.awt.GridBagConstraints.NONE, java.awt.GridBagConstraints.WEST);

    // label 2
    label2 = new javax.swing.JLabel(chosenListLabel);
    bag.add(label2, 2, 0, 1, 1, 0, 0, java.awt.GridBagConstraints.NONE, java.awt.GridBagConstraints.WEST);

    // 'from' list in scroll pane
    listModel = new DefaultListModel();
    list = new javax.swing.JList(listModel);

    scrollPane1 = new javax.swing.JScrollPane(list);
    bag.add(scrollPane1, 0, 1, 1, 2, 1, 1, java.awt.GridBagConstraints.BOTH, java.awt.GridBagConstraints.CENTER);

    // 'to' list in scroll pane
    chosenListModel = new DefaultListModel();
    chosenList = new javax.swing.JList(chosenListModel);

    scrollPane2 = new javax.swing.JScrollPane(chosenList);
    bag.add(scrollPane2, 2, 1, 1, 2, 1, 1, java.awt.GridBagConstraints.BOTH, java.awt.GridBagConstraints.CENTER);

    // add button
    addButton = new javax.swing.JButton("Add");
    addButton.addActionListener(listener);
    bag.add(addButton, 1, 1, 1, 1, 0, 0, java.awt.GridBagConstraints.NONE, java.awt.GridBagConstraints.CENTER);

    // remove button
    removeButton = new javax.swing.JButton("Remove");
    removeButton.addActionListener(listener);
    bag.add(removeButton, 1, 2, 1, 1, 0, 0, java.awt.GridBagConstraints.NONE, java.awt.GridBagConstraints.NORTH);

    // size all this crap
    widgetSizing();

  } // constructor

  // get data from the 'to' list; empty if nothing was chosen
  public Object[] getChosenListData() {
    return chosenListModel.toArray();
  } // getChosenListData

  // get the data last set for the 'from' list
  public Object[] getListData() {
    return listData;
  }  // getListData

  // sets the contents of the 'from' listbox
  public void setListData(Object[] data) {
    setListData(data, new Object[0]);
  } // setListData

  // sets the contents of the 'from' listbox; items in 'chosen' go into
  // the 'to' listbox
  public void setListData(Object[] data, Object[] chosen) {

    // empty the models
    listModel.clear();
    chosenListModel.clear();

    // set the lists
    for (Object obj : data)
      listModel.addElement(obj);
    // Chosen items are removed from the 'from' list by equals(), so an item in chosen that is not
    // in data still appears in the 'to' list.
    for (Object obj : chosen) {
      listModel.removeElement(obj);
      chosenListModel.addElement(obj);
    } // for

    // save this
    listData = data;

  } // setListData

  // auto-size elements
  private void widgetSizing() {

    // return the maximum of the preferred sizes of the labels
    int maxLabelWidth = Math.max(label1.getPreferredSize().width, label2.getPreferredSize().width);

    // resize the labels
    label1.setPreferredSize(new Dimension(maxLabelWidth, label1.getPreferredSize().height));
    // Both labels take the wider label's width so the two columns line up; the scroll panes below
    // use the same width.
    label1.setMinimumSize(label1.getPreferredSize());
    label2.setPreferredSize(new Dimension(maxLabelWidth, label2.getPreferredSize().height));
    label2.setMinimumSize(label2.getPreferredSize());

    // resize the scrolls
    scrollPane1.setPreferredSize(new Dimension(maxLabelWidth, scrollPane1.getPreferredSize().height));
    scrollPane1.setMinimumSize(scrollPane1.getPreferredSize());
    scrollPane2.setPreferredSize(new Dimension(maxLabelWidth, scrollPane2.getPreferredSize().height));
    scrollPane2.setMinimumSize(scrollPane2.getPreferredSize());

    // sync the buttons preferred and minimum sizes
    addButton.setPreferredSize(removeButton.getPreferredSize());
    // Add is given Remove's sizes so both buttons have the same width.
    addButton.setMinimumSize(removeButton.getMinimumSize());
    removeButton.setPreferredSize(removeButton.getPreferredSize());
    removeButton.setMinimumSize(removeButton.getMinimumSize());

  } // widgetSizing

  private class ButtonListener implements ActionListener {

    public void actionPerformed(final ActionEvent event) {

      final Object src = event.getSource();

      if (src == addButton) {

        // handle all the 'from' selections
        for (Object obj : list.getSelectedValues()) {
          // move from 'from' to 'to'
          chosenListModel.addElement(obj);
          // zap from 'from'
          listModel.removeElement(obj);
        } // for

      } // if add

      // remove button
      else if (src == removeButton) {

        // handle all the 'to' selections
        for (Object obj : chosenList.getSelectedValues()) {
          // zap from 'to'
          chosenListModel.removeElement(obj);
          // put back into 'from' at its original position
          int j = 0;
          int i = 0;
          // Counts how many items before obj in listData are still in the 'from' list; that count
          // is the insert index. Example: listData [A,B,C,D] with 'from' holding [A,D]; removing C
          // gives j = 1, and 'from' becomes [A,C,D]. This relies on 'from' keeping listData's
          // order; items are compared by equals(), as setListData removes them.
          for (; !obj.equals(listData[i]) && j < listModel.size(); i++) {
            if (listData[i].equals(listModel.get(j))) {
              j++;
            }
          }
          listModel.add(j, obj);
        } // for

      } // if remove

    } // actionPerformed

  } // ButtonListener

  public void clearListData() {
    // Always takes the first chosen item and moves it back, until the 'to' list is empty.
    while (chosenListModel.getSize() != 0) {
      Object obj = chosenListModel.elementAt(0);
      chosenListModel.removeElement(obj);
      int j = 0;
      int i = 0;
      for (; !obj.equals(listData[i]) && j < listModel.size(); i++) {
        if (listData[i].equals(listModel.get(j))) {
          j++;
        }
      }
      listModel.add(j, obj);

    }
  }
} // ListPane
