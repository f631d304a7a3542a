package fb.rt;

/**
    specialization of EventOutput that runs services in its own separate
    thread of control
*/
public class ThreadedEvent extends fb.rt.EventOutput
implements java.lang.Runnable {
/* FIELDS */
    private boolean running = false;
    private Thread thread = null;

/* METHODS */
    /**
	Waits for notifications and services each one in this
	event's own thread until stopped.
    */ 
    public synchronized void run() {
	// wait releases the monitor, and each notifyAll allows one service pass. Notifications that
	// arrive during a pass are not queued. stop clears running and notifies, so the thread
	// returns, even if a start has made a new thread meanwhile.
	while (running) {
	    try {
	        wait();
		if (running && thread == Thread.currentThread()) super.serviceEvent(this);
		else return;
	    } catch (java.lang.InterruptedException e) {}
	}
    }

    /**
	activate the services of this event definition
    */ 
    public synchronized void serviceEvent(EventServer e) {
	notifyAll();
    }

    /**
	start this thread if it is not already started
    */
    public synchronized void start() {
	if (running) return;
	running = true;
	// Each start after a stop creates a new thread.
	thread = new Thread(this,"FBThreadedEvent");
	thread.start();
    }

    /**
	halt the service of this event instance
    */
    public synchronized void stop() {
	running = false;
	notifyAll();
    }

}
