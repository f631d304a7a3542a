package fb.rt.events;

import fb.rt.EventOutput;
import fb.rt.FBInstance;

/**
 * Restart events of a resource: COLD when it starts, WARM when it restarts, STOP when it stops.
 */
public class E_RESTART extends FBInstance{
public EventOutput COLD=new EventOutput(),WARM=new EventOutput(),STOP=new EventOutput();
public EventOutput eoNamed(String n) {
if (n.equals("COLD")) return COLD;
if (n.equals("WARM")) return WARM;
if (n.equals("STOP")) return STOP;
return super.eoNamed(n);}
public void start() {COLD.serviceEvent(this);}
public void restart() {WARM.serviceEvent(this);}
public void stop() {STOP.serviceEvent(this);}
}
