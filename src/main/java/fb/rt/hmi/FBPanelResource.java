package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.COLOR;
import fb.rt.FBRManagementException;
import fb.rt.Resource;
import fb.rt.events.E_RESTART;
import fb.xml.mgt.FBMRequest;
import fb.xml.mgt.FBMResponse;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Resource whose function blocks add their Swing components to one JPanel. That panel is placed in
 * the frame of the FRAME_DEVICE it runs in.
 */
public abstract class FBPanelResource extends Resource {

   /** The underlying JPanel
    */
    public JPanel panel = new JPanel();

   /** Start event.
     */
    protected E_RESTART START = new E_RESTART();

   /** COLOR.
     * Foreground (label) color.
     * Default<LI>
     * black <LI>
     */
    public COLOR FGD = new COLOR(Color.black);

   /** COLOR.
     * BackGrounD color.
     * Default<LI>
     * white <LI>
     */
    public COLOR BKGD = new COLOR(Color.white);

    public FBPanelResource() {
        manager.addFB(START,"START");
    }

    public void add(JComponent component) {
        panel.add(component);
    }

    public void connect_BKGD(COLOR newIV) {
        BKGD = newIV;
    }

    public void connect_FGD(COLOR newIV) {
        FGD = newIV;
    }

    public void connectIV(String ivName, ANY newIV)
       throws FBRManagementException {
        if ( ivName.equals("FGD") )
            connect_FGD((COLOR)newIV);
        else if ( ivName.equals("BKGD") )
            connect_BKGD((COLOR)newIV);
        else
            super.connectIV(ivName,newIV);
    }

    public void initialize(String fbName, Resource resource)
       throws FBRManagementException {
        super.initialize(fbName,resource);
        // Only a FRAME_DEVICE supplies a frame for the panel. Any other device is rejected, after
        // super.initialize has already run.
        if ( ! (resource instanceof FRAME_DEVICE) )
           throw FBRManagementException.INVALID_OPERATION;
        ((FRAME_DEVICE)resource).getFrame().add(panel);
    }

    public abstract void initPanel();

    public ANY ivNamed(String name)
       throws FBRManagementException {
        if ( name.equals("FGD") )
            return FGD;
        else if ( name.equals("BKGD") )
            return BKGD;
        else
            return super.ivNamed(name);
    }

    /**
     * FGD and BKGD are read only here, so colors connected later take effect at the next start.
     * initPanel runs before super.start.
     */
    public void start() {
        panel.setForeground(FGD.value);
        panel.setBackground(BKGD.value);
        initPanel();
        super.start();
        // The blocks have added their components to a panel that may already show.
        panel.revalidate();
    }

    /**
     * A START sent to this resource runs start, so the panel is set up as well; the manager alone
     * would start only the blocks.
     */
    public FBMResponse transmitCommand(String dst, FBMRequest cmd) {
        if ( !dst.equals("") || !cmd.getAction().equals("START") )
            return super.transmitCommand(dst,cmd);
        start();
        FBMResponse rsp = new FBMResponse();
        rsp.setID(cmd.getID());
        return rsp;
    }

    public void stop() {
        // START is stopped before the resource itself.
        START.stop();
        super.stop();
    }
}
