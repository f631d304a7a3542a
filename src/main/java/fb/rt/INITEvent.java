package fb.rt;

/**
    (specialization of the) INIT event handler that passes INIT events
    to an fb.rt.INITServer object
*/
public class INITEvent implements EventServer {
    /**
     * Every INIT event, whatever its source, runs this fb's service_INIT once.
     */
    private INITServer fb;

    /**
	Create an INITEvent for the fb.rt.INITServer fb
    */
    public INITEvent(INITServer fb) { this.fb = fb; }

    /**
	invoke the INIT service of fb.rt.INITEvent's fb
    */
    public void serviceEvent(EventServer e) { fb.service_INIT(); }
}
