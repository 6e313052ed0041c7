package it.istat.relais.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** What the tests need to find and press what a window shows. */
final class Windows {

  /** Waits up to ten seconds for a showing window of the given type. */
  static <T extends Window> T showing(Class<T> type) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      for (Window window : Window.getWindows()) {
        if (type.isInstance(window) && window.isShowing()) {
          return type.cast(window);
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + type.getSimpleName() + " is shown");
  }

  /** The texts of the labels and buttons in the container, a line each. */
  static String texts(Container container) {
    String texts = "";
    for (Component component : container.getComponents()) {
      if (component instanceof JLabel) {
        texts += ((JLabel) component).getText() + "\n";
      } else if (component instanceof AbstractButton) {
        texts += ((AbstractButton) component).getText() + "\n";
      } else if (component instanceof Container) {
        texts += texts((Container) component);
      }
    }
    return texts;
  }

  /** The components of the given type in the container, in order. */
  static <T extends Component> java.util.List<T> find(Container container, Class<T> type) {
    java.util.List<T> found = new java.util.ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) {
        found.add(type.cast(component));
      } else if (component instanceof Container) {
        found.addAll(find((Container) component, type));
      }
    }
    return found;
  }

  /** Presses the button with the given text on the event thread; a modal dialog it opens does not block the caller. */
  static void press(Container container, String text) {
    for (final AbstractButton button : find(container, AbstractButton.class)) {
      if (button.getText().equals(text)) {
        SwingUtilities.invokeLater(() -> button.doClick());
        return;
      }
    }
    throw new AssertionError("no button " + text);
  }

  /** Waits until the event thread has handled everything posted so far. */
  static void idle() throws Exception {
    SwingUtilities.invokeAndWait(() -> { });
  }
}
