package fb.rt.process;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * A round shaft seen end-on: a disc of the foreground color with an index arc of the IX color
 * that shows how far it has turned. Angles are in degrees, clockwise from the right, so 90 points
 * down as pipe direction 1 does.
 */
public class FBShaftDisplay extends JComponent
{
    protected int   dia   = 0;
    protected Color ix    = Color.red;
    protected int   arc   = 15;
    protected short angle = 0;

    public void init (int dia, Color bkgd, Color fgd, Color ix, int arc, short angle)
    {
        this.dia = dia;
        this.ix = ix;
        this.arc = arc;
        this.angle = angle;
        setBackground (bkgd);
        setForeground (fgd);
        // The display takes one DIA by DIA cell of the panel.
        setPreferredSize (new Dimension (dia, dia));
        revalidate ();
        repaint ();
    }

    public void req (short angle)
    {
        // Repaints only when the angle changes.
        if (angle != this.angle)
        {
            this.angle = angle;
            repaint ();
        }
    }

    public void paintComponent (Graphics g)
    {
        Dimension s = getSize ();
        g.setColor (getBackground ());
        g.fillRect (0, 0, s.width, s.height);
        // The disc is centered in the component; one pixel less keeps its edge inside.
        int d = Math.min (s.width, s.height) - 1;
        int x = (s.width - d) / 2;
        int y = (s.height - d) / 2;
        g.setColor (getForeground ());
        g.fillOval (x, y, d, d);
        // fillArc counts counterclockwise, so the angle is negated. The arc is centered on it:
        // ARC 15 at angle 90 spans 82 to 97 degrees below the right.
        g.setColor (ix);
        g.fillArc (x, y, d, d, -angle - arc / 2, arc);
    }
}
