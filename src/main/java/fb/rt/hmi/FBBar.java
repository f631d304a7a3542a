package fb.rt.hmi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A bar that shows a value of 0 to 100 percent, growing in the direction dir (see FBComponent).
 */
public class FBBar extends FBComponent {

    protected int value = 0;

    /**
     * 0 fills the bar up to the value; 1 draws only a slider knob at the value.
     */
    protected int style = 0;

    public void init(Color bkgd, Color fgd, int w, int h, int dir, int style) {
        super.init(bkgd, fgd, w, h, dir);
        this.style = style;
    }

    /**
     * Shows v, limited to 0..100, and returns the value shown. Example: 150 shows a full bar and
     * returns 100.
     */
    public int setValue(int v) {
        v = Math.min(100, Math.max(0, v));
        // Repaints only when the value changes.
        if ( v != value ) {
            value = v;
            repaint();
        }
        return value;
    }

    private static int KNOB = 4;

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Color oldcolor = g.getColor();
        g.setColor(getForeground());
        Dimension s = getSize();
        boolean horizontal = dir==0 || dir==2;
        int len = horizontal ? s.width : s.height;
        // Length of the bar. Example: 200 pixels at 25 percent gives 50.
        int l = len*value/100;
        // A knob is centered on the end of the bar, kept inside the area.
        int start = 0;
        if ( style == 1 ) {
            start = Math.min(len-KNOB, Math.max(0, l-KNOB/2));
            l = KNOB;
        }
        // Directions 2 and 3 start at the far edge.
        if ( dir==2 || dir==3 )
            start = len-start-l;
        if ( horizontal )
            g.fillRect(start,0,l,s.height);
        else
            g.fillRect(0,start,s.width,l);
        g.setColor(oldcolor);
    }
}
