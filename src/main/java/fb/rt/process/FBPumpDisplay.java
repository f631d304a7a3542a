package fb.rt.process;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A pump: the turning shaft of FBShaftDisplay with a triangle at its center that points the way
 * the pump delivers, to the right (pipe direction 0) or, when dir is true, to the left (2).
 */
public class FBPumpDisplay extends FBShaftDisplay
{
    protected boolean dir = false;

    public void init (int dia, Color bkgd, Color fgd, Color ix, int arc, short angle,
                      boolean dir)
    {
        this.dir = dir;
        init (dia, bkgd, fgd, ix, arc, angle);
    }

    public void paintComponent (Graphics g)
    {
        super.paintComponent (g);
        Dimension s = getSize ();
        int cx = s.width / 2;
        int cy = s.height / 2;
        // Half a side of the triangle, a quarter of the diameter. The tip is on the delivery side.
        int h = Math.min (s.width, s.height) / 4;
        int tip = dir ? -h : h;
        g.setColor (getBackground ());
        g.fillPolygon (new int[] { cx - tip, cx - tip, cx + tip },
                       new int[] { cy - h, cy + h, cy }, 3);
    }
}
