package fb.rt;

/**
    (specialization of the) REQ event handler performs the actions of
    an fb.rt.REQServer object
*/
public class REQEvent implements EventServer {
    /**
     * Every REQ event, whatever its source, runs this fb's service_REQ once.
     */
    private REQServer fb;

    /**
	Create an REQEvent for the fb.rt.REQServer fb
    */
    public REQEvent(REQServer fb) { this.fb = fb; }

    /**
	perform the actions of fb.rt.REQEvent's fb
    */
    public void serviceEvent(EventServer e) { fb.service_REQ(); }
}
