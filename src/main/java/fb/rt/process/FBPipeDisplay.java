package fb.rt.process;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * A static piece of pipe in one DIA by DIA cell, run from the center to the edges named by two
 * directions: 0 right, 1 down, 2 left, 3 up. Opposite directions give a straight piece, adjacent
 * ones an elbow, and the same direction twice an end closed at the center. The bore is half the
 * diameter, between walls of width w in the foreground color.
 */
public class FBPipeDisplay extends JComponent
{
    protected int dia  = 0;
    protected int w    = 4;
    protected int dir0 = 0;
    protected int dir1 = 2;

    public void init (int dia, Color bkgd, Color fgd, int w, int dir0, int dir1)
    {
        this.dia = dia;
        this.w = w;
        // Directions count modulo 4, so 4 is the same as 0.
        this.dir0 = dir0 % 4;
        this.dir1 = dir1 % 4;
        setBackground (bkgd);
        setForeground (fgd);
        setPreferredSize (new Dimension (dia, dia));
        revalidate ();
        repaint ();
    }

    public void paintComponent (Graphics g)
    {
        Dimension s = getSize ();
        g.setColor (getBackground ());
        g.fillRect (0, 0, s.width, s.height);
        int bore = Math.min (s.width, s.height) / 2;
        // Both arms are filled with the wall color first, then both bores with the background,
        // so the bores join where the arms meet and the walls stay outside.
        g.setColor (getForeground ());
        arm (g, s, dir0, bore / 2 + w);
        arm (g, s, dir1, bore / 2 + w);
        g.setColor (getBackground ());
        arm (g, s, dir0, bore / 2);
        arm (g, s, dir1, bore / 2);
    }

    /**
     * Fills a band of half width hw from hw behind the center out to the edge in direction dir.
     */
    private void arm (Graphics g, Dimension s, int dir, int hw)
    {
        int cx = s.width / 2;
        int cy = s.height / 2;
        switch (dir)
        {
        case 0: g.fillRect (cx - hw, cy - hw, s.width - cx + hw, 2 * hw); break;
        case 1: g.fillRect (cx - hw, cy - hw, 2 * hw, s.height - cy + hw); break;
        case 2: g.fillRect (0, cy - hw, cx + hw, 2 * hw); break;
        case 3: g.fillRect (cx - hw, 0, 2 * hw, cy + hw); break;
        }
    }
}
