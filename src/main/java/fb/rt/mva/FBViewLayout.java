package fb.rt.mva;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Layout of a VIEW_PANEL: the visible children in a row from the left, or in a column from the
 * top when vertical, each at its preferred size and without gaps.
 */
public class FBViewLayout implements LayoutManager {

  protected boolean vertical;

  public FBViewLayout(boolean vertical) {
    this.vertical = vertical;
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  /**
   * The sum of the preferred sizes along the row (or column), the largest across it, plus the
   * insets. Example: children of 20x10 and 30x15 in a row give 50x15.
   */
  public Dimension preferredLayoutSize(Container parent) {
    int along = 0;
    int across = 0;
    Component[] comps = parent.getComponents();
    for (int i = 0; i < comps.length; i++) {
      if (!comps[i].isVisible()) continue;
      Dimension d = comps[i].getPreferredSize();
      along += vertical ? d.height : d.width;
      across = Math.max(across, vertical ? d.width : d.height);
    }
    Insets in = parent.getInsets();
    return vertical
        ? new Dimension(across + in.left + in.right, along + in.top + in.bottom)
        : new Dimension(along + in.left + in.right, across + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int x = in.left;
    int y = in.top;
    Component[] comps = parent.getComponents();
    for (int i = 0; i < comps.length; i++) {
      if (!comps[i].isVisible()) continue;
      Dimension d = comps[i].getPreferredSize();
      comps[i].setBounds(x, y, d.width, d.height);
      if (vertical) y += d.height;
      else x += d.width;
    }
  }
}
