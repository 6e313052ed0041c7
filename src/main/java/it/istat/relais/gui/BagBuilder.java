package it.istat.relais.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Lays components out on a container with a GridBagLayout, reusing one GridBagConstraints: what
 * is set on constraints() holds for every later add.
 **/
public class BagBuilder {

  private Container container;
  private GridBagConstraints constraints = new GridBagConstraints();

  public BagBuilder(Container container) {
    this.container = container;
    container.setLayout(new GridBagLayout());
  }

  public GridBagConstraints constraints() {
    return constraints;
  }

  public void add(Component component, int gridx, int gridy, int gridwidth, int gridheight, double weightx,
          double weighty, int fill, int anchor) {
    constraints.gridx = gridx;
    constraints.gridy = gridy;
    constraints.gridwidth = gridwidth;
    constraints.gridheight = gridheight;
    constraints.weightx = weightx;
    constraints.weighty = weighty;
    constraints.fill = fill;
    constraints.anchor = anchor;
    container.add(component, constraints);
  }
}
