package fb.rt.hmi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * Base of the drawn components of this package: a plain area in the background color, whose
 * subclasses draw over it in the foreground color.
 */
public class FBComponent extends JComponent {

    /**
     * Direction of the drawing: 0 from the left, 1 from the top, 2 from the right, 3 from the
     * bottom.
     */
    protected int dir;

    /**
     * Sets the colors, the direction and the preferred size w by h.
     */
    public void init(Color bkgd, Color fgd, int w, int h, int dir) {
        setBackground(bkgd);
        setForeground(fgd);
        this.dir = dir;
        setPreferredSize(new Dimension(w,h));
        // A size change must reach the layout of the panel; a color change only needs a repaint.
        revalidate();
        repaint();
    }

    public void paintComponent(Graphics g) {
        Dimension s = getSize();
        g.setColor(getBackground());
        g.fillRect(0,0,s.width,s.height);
    }
}
