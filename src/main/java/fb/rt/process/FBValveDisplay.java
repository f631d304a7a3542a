package fb.rt.process;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * A valve in a pipe that runs left to right: the two triangles of the valve symbol, with a disc
 * between them that lies across the flow when the valve is shut and along it when it is open.
 */
public class FBValveDisplay extends JComponent
{
    protected int dia = 0;
    /**
     * Percent open, 0..100.
     */
    protected int pos = 0;

    public void init (int dia, Color bkgd, Color fgd)
    {
        this.dia = dia;
        setBackground (bkgd);
        setForeground (fgd);
        // The display takes one DIA by DIA cell of the panel.
        setPreferredSize (new Dimension (dia, dia));
        revalidate ();
        repaint ();
    }

    public void req (int pos)
    {
        // Values outside 0..100 show as shut or fully open. Repaints only on a change.
        pos = Math.max (0, Math.min (100, pos));
        if (pos != this.pos)
        {
            this.pos = pos;
            repaint ();
        }
    }

    public void paintComponent (Graphics g)
    {
        Dimension s = getSize ();
        g.setColor (getBackground ());
        g.fillRect (0, 0, s.width, s.height);
        int d = Math.min (s.width, s.height) - 1;
        int x = (s.width - d) / 2;
        int y = (s.height - d) / 2;
        int cx = x + d / 2;
        int cy = y + d / 2;
        g.setColor (getForeground ());
        // The triangles meet at the center, their bases on the left and right edges.
        g.drawPolygon (new int[] { x, x, cx }, new int[] { y, y + d, cy }, 3);
        g.drawPolygon (new int[] { x + d, x + d, cx }, new int[] { y, y + d, cy }, 3);
        // The disc turns from upright (0 percent, shut) to level (100 percent, open): 50 percent
        // tilts it 45 degrees.
        double a = Math.toRadians (90.0 * (100 - pos) / 100);
        int dx = (int) Math.round (Math.cos (a) * d / 3);
        int dy = (int) Math.round (Math.sin (a) * d / 3);
        Graphics2D g2 = (Graphics2D) g;
        g2.setStroke (new BasicStroke (Math.max (1, d / 10), BasicStroke.CAP_ROUND,
                                       BasicStroke.JOIN_ROUND));
        g2.drawLine (cx - dx, cy + dy, cx + dx, cy - dy);
    }
}
