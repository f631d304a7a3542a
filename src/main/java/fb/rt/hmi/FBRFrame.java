/*
 * Provides the window of a FRAME_DEVICE: a Swing frame with a Restart menu whose Cold, Warm and
 * Stop items call the device's start, restart and stop, and whose close button calls the device's
 * windowClosing. initWindow must run before any of these, since it stores the device the handlers
 * use. It also takes the title, layout and screen bounds from the device's GRID and BOUNDS inputs.
 */
package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.DINT;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class FBRFrame
    extends JFrame
    implements ActionListener
{

    public FRAME_DEVICE dev;

    public FBRFrame() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                 dev.windowClosing();
            }});

        MenuBar mb = new MenuBar();
        Menu mn = new Menu("Restart");
        MenuItem mi = new MenuItem("Cold");
        mi.addActionListener(this);
        mn.add(mi);
        mi = new MenuItem("Warm");
        mi.addActionListener(this);
        mn.add(mi);
        mn.addSeparator();
        mi = new MenuItem("Stop");
        mi.addActionListener(this);
        mn.add(mi);
        mb.add(mn);
        setMenuBar(mb);
    }

    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        // Commands are compared ignoring case, so the labels need not match exactly in letter
        // case.
        if ( cmd.equalsIgnoreCase("Cold") ) {
            dev.start();
            return;
        }
        if ( cmd.equalsIgnoreCase("Warm") )
            dev.restart();
        if ( cmd.equalsIgnoreCase("Stop") )
            dev.stop();
    }

    public void initWindow(FRAME_DEVICE device) {
        setTitle(device.getName());
        setVisible(true);
        this.dev = device;
        ANY[] grid = dev.GRID.value;
        ANY[] bounds = dev.BOUNDS.value;
        int rows = ((DINT)grid[0]).value;
        int cols = ((DINT)grid[1]).value;
        // GRID holds [rows, cols], and both at or below zero selects a left-aligned flow with no
        // gaps. GridLayout accepts one zero dimension, so [0, 3] gives three columns and as many
        // rows as needed.
        if ( rows <= 0 && cols <= 0 ) {
                setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
        } else {
                setLayout(new GridLayout(rows,cols,2,2));
                setBackground(Color.gray);
        }
        // BOUNDS holds [x, y, width, height] for the window's position and size on screen.
        int x = ((DINT)bounds[0]).value;
        int y = ((DINT)bounds[1]).value;
        int width = ((DINT)bounds[2]).value;
        int height = ((DINT)bounds[3]).value;
        setBounds(x,y,width,height);
    }
}
