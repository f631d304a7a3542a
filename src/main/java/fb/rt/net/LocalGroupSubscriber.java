/*
 * Callback through which a LocalGroup delivers each published array.
 */
package fb.rt.net;

import fb.datatype.ANY;

public interface LocalGroupSubscriber {

	public void receiveData(ANY[] sd);

}
