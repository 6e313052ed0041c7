/*
 * Checks that ListPane keeps its left list in the order of the full data. Add moves the selected
 * left items to the end of the chosen list. Remove and clearListData put items back in data order.
 * Chosen items are matched to data by equality.
 */
package it.istat.relais.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import javax.swing.JList;

import org.junit.Test;

public class ListPaneTest {

  @Test
  public void addRemoveAndClearKeepTheDataOrder() throws Exception {
    ListPane pane = new ListPane("Variables", "Matching variables");
    Object[] data = { "A", "B", "C", "D" };
    pane.setListData(data, new Object[] { "B" });
    List<JList> lists = Windows.find(pane, JList.class);
    JList from = lists.get(0);
    JList to = lists.get(1);
    assertArrayEquals(new Object[] { "B" }, pane.getChosenListData());

    // The left list is A, C, D, so indices 0 and 1 pick A and C, which are appended after B.
    from.setSelectedIndices(new int[] { 0, 1 });
    Windows.press(pane, "Add");
    Windows.idle();
    assertArrayEquals(new Object[] { "B", "A", "C" }, pane.getChosenListData());
    assertEquals("[D]", Arrays.toString(((javax.swing.DefaultListModel) from.getModel()).toArray()));

    // Index 2 of B, A, C is C, which goes back before D.
    to.setSelectedIndex(2);
    Windows.press(pane, "Remove");
    Windows.idle();
    assertArrayEquals(new Object[] { "B", "A" }, pane.getChosenListData());
    assertEquals("[C, D]", Arrays.toString(((javax.swing.DefaultListModel) from.getModel()).toArray()));

    pane.clearListData();
    assertArrayEquals(new Object[0], pane.getChosenListData());
    assertEquals("[A, B, C, D]", Arrays.toString(((javax.swing.DefaultListModel) from.getModel()).toArray()));
    assertArrayEquals(data, pane.getListData());

    // chosen items equal to the data's but not the same objects
    pane.setListData(data, new Object[] { new String("B"), new String("C") });
    // Removing or clearing equal but distinct strings must not duplicate B or C on the left.
    to.setSelectedIndices(new int[] { 0, 1 });
    Windows.press(pane, "Remove");
    Windows.idle();
    assertEquals("[A, B, C, D]", Arrays.toString(((javax.swing.DefaultListModel) from.getModel()).toArray()));
    pane.setListData(data, new Object[] { new String("B"), new String("C") });
    pane.clearListData();
    assertEquals("[A, B, C, D]", Arrays.toString(((javax.swing.DefaultListModel) from.getModel()).toArray()));
  }
}
