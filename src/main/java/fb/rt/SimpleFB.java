package fb.rt;

/**
    SimpleFB has a REQ event input and a CNF event output
*/
public abstract class SimpleFB extends FBInstance {
/* EVENTS */
    /**
	single event input
    */
    public EventServer REQ = this;

    /**
	confirmation event output
    */
    public EventOutput CNF = new EventOutput();

/* EVENT INTERFACE */
    /**
	event input access
    */
    public EventServer eiNamed(String s) {
	// Names not matched here fall through to FBInstance, which keeps inherited inputs reachable.
	if (s.equals("REQ")) return REQ;
        return super.eiNamed(s);
    }

    /**
	event interface access
    */
    public EventOutput eoNamed(String s) {
	// Names not matched here fall through to FBInstance, which keeps inherited outputs reachable.
	if (s.equals("CNF")) return CNF;
	return super.eoNamed(s);
    }

}
