/*
 * Repeating timer: it reuses E_DELAY's START, STOP and thread handling, but the no-op update and
 * its own run loop make EO fire every DT until STOP or stop.
 */
package fb.rt.events;

public class E_CYCLE extends E_DELAY {
protected void update() { }
public synchronized void run() {
while (running) {
try {
if (!cycling) wait();
if (!running||worker!=Thread.currentThread()) return;
while (cycling) {
    // Each period counts only if running, cycling and this thread's role as worker all still hold
    // on waking.
    wait(millis,nanos);
    if (!running||worker!=Thread.currentThread()) return;
    if (!cycling) break;
    update();
    EO.serviceEvent(this);}
} catch (InterruptedException ie) { }
}}}
