/*
 * Draws one or more series of samples as a scrolling line chart: req appends one sample per series
 * and repaints, and paint joins each series' samples from left to right in its own color.
 */
package fb.rt.hmi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class FBStripChart extends FBComponent {

    private int[][] points;
    private Color[] colors;
    int npts = 0;
    int dx;

    public void init(Color b, Color f, Color[] clrs, int w, int h, int deltax) {
        super.init(b,f,w,h,0);
        colors = clrs;
        dx = deltax;
        npts = 0;
        // Each series holds w/dx+1 samples, one per step across the width; with w 100 and dx 10
        // that is 11 samples over 10 segments. dx must be non-zero.
        points = new int[colors.length][w/dx+1];
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(Color.black);
        Dimension sz = getSize();
        g.drawRect(0,0,sz.width-1,sz.height-1);
        if (npts<2) return;
        int h = sz.height;
        for ( int i=0; i<colors.length; i++ ) {
            g.setColor(colors[i]);
            int x0 = 0;
            int y0 = h-points[i][0];
            for ( int j=1; j<npts; j++ ) {
                int x1=x0+dx;
                int y1=h-points[i][j];
                g.drawLine(x0,y0,x1,y1);
                // The second line, one pixel higher, gives a two-pixel trace.
                g.drawLine(x0,y0-1,x1,y1-1);
                x0 = x1; y0 = y1;
            }
        }
    }

    public void req(int[] newpoints) {
        // Once full, every series shifts left one place, dropping its oldest sample, and the
        // newest value goes in the last slot.
        if ( points.length>0 && npts==points[0].length ) {
            for ( int i=0;i<points.length;i++)
                System.arraycopy(points[i],1,points[i],0,npts-1);
        } else {
            npts++;
        }
        for ( int i=0; i<Math.min(points.length,newpoints.length); i++ )
            points[i][npts-1] = newpoints[i];
        repaint();
    }
}
