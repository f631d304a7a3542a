package fb.rt.hmi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class FBLEDS extends FBComponent {

    protected short value = 0;
    protected int n=1;

    public FBLEDS() {
        dir = 2;
    }

    public void init(Color background, Color foreground, int w, int h, int direction, int count) {
        super.init(background, foreground, w, h, direction);
        // Clamped to 0..16 because the LED states come from the 16-bit short value, one bit per
        // LED.
        n = Math.min(16, Math.max(0, count));
    }

    private static int MARGIN = 2;

    public void paintComponent(Graphics g) {
        Color oldcolor = g.getColor();
        super.paintComponent(g);
        g.setColor(getForeground());
        Dimension s = getSize();
        int w = Math.max(0, s.width-MARGIN*2);
        int h = Math.max(0, s.height-MARGIN*2);

        int x = MARGIN;
        int y = MARGIN;
        // Step between LEDs. Example: width 104 gives w 100; with n 4, dx is (100+2)/4 = 25, so
        // each LED is 23 wide with a 2-pixel gap.
        // With n 0 no LED is drawn; the divisor is kept at least 1.
        int dx = ((w+MARGIN)/Math.max(1,n));
        int dy = ((h+MARGIN)/Math.max(1,n));
        switch ( dir ) {
        case 0: // horizontal, first LED at the left
           dy = 0;
           w = dx-MARGIN;
           break;
        case 1: // vertical, first LED at the top
           dx = 0;
           h = dy-MARGIN;
           break;
        case 2: // horizontal, first LED at the right
           dy = 0;
           w = dx-MARGIN;
           // Start from the right. Example: width 104, dx 25 puts LEDs at x 79, 54, 29 and 4.
           x = s.width-dx;
           dx = -dx;
           break;
        case 3: // vertical, first LED at the bottom
           dx = 0;
           h = dy-MARGIN;
           y = s.height-dy;
           dy = -dy;
           break;
        }

        // Bit 0 drives the first LED in the chosen direction. The loop reads at most 16 bits, so
        // sign extension of the short never shows.
        int bits = value;
        for ( int i=0; i<n; i++ ) {
           if ( (bits&1) == 1 )
               g.fillRect(x,y,w,h);
           x += dx; y += dy;
           bits >>= 1;
        }
        g.setColor(oldcolor);
    }

    public void req(short leds) {
        // Repaints only when the bit pattern changes.
        if ( leds!=value ) {
            value = leds;
            repaint();
        }
    }
}
