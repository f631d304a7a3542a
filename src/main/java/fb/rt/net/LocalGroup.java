/*
 * In-process fan-out by name: a static table maps each name to one group, and publish hands the
 * same data array to each registered subscriber in turn, on the caller's thread, while holding the
 * group's lock.
 */
package fb.rt.net;

import fb.datatype.ANY;

import java.util.Hashtable;

public class LocalGroup
{


	private String name;

	public LocalGroup (String name)
	{
		this.name = name;
		groups.put(name, this);
	}


	/**
	 * Duplicates are ignored and the first empty slot is reused; when full the array grows by 8,
	 * so a ninth subscriber lands at index 8 of 16.
	 */
	public synchronized void
	add (LocalGroupSubscriber subscriber)
	{
		int n = -1;
		for (int i=0; i<subscribers.length; i++) {
			if (subscribers[i] == subscriber) {
				return;
			}
			else if (n < 0 && subscribers[i] == null) {
				n = i;
      }
		}
		if (n < 0) {
			n = subscribers.length;
			LocalGroupSubscriber newsubs[] = new LocalGroupSubscriber[n+8];
			System.arraycopy(subscribers, 0, newsubs, 0, n);
			subscribers = newsubs;
      }
		subscribers[n] = subscriber;
	}


	public static LocalGroup named (String gname)
	{
		LocalGroup g = (LocalGroup)groups.get(gname);
		return (g != null ? g : new LocalGroup(gname));
	}


	public synchronized void
	publish (ANY[] sd)
	{
		for (int i=0; i<subscribers.length; i++) {
			if (subscribers[i] != null) {
				subscribers[i].receiveData(sd);
			}
		}
	}


	public synchronized void
	remove (LocalGroupSubscriber subscriber)
	{
		for (int i=0; i<subscribers.length; i++) {
			if (subscribers[i] == subscriber) {
				subscribers[i] = null;
			}
		}
	}


	public String
	toString ()
	{
		return name;
	}


	private LocalGroupSubscriber[] subscribers =
			new LocalGroupSubscriber[8];

	private final static Hashtable groups = new Hashtable(16);

}
