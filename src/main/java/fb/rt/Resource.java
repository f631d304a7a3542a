package fb.rt;

import fb.xml.mgt.FBMRequest;
import fb.xml.mgt.FBMResponse;

/**
 * Resource is base object for function block resources
 * It contains the Management object Utility and handles the general management operations.
 * 
 */

public abstract class Resource extends FBInstance {
	protected FBManager manager = new FBManager(this);
	
	public FBManager getManager() {
		return manager;
	}

	/* Communication Management */
	public static FBMResponse invalidAddress(FBMRequest req) {
		// Each call answers with its own copy of badDST, carrying this request's ID.
		FBMResponse rsp = (FBMResponse)badDST.copy();
		rsp.setID(req.getID());
		return rsp;
	}

	private static final FBMResponse badDST = new FBMResponse();

	public Resource() {
		badDST.setReason("INVALID_DST");
	}

	public void restart() {
		manager.restart();
	}

	public void start() {
		manager.start();
	}

	public void stop() {
		manager.stop();
	}

	/* Cascaded operation */
	public FBMResponse transmitCommand(String dst, FBMRequest cmd) {
		if (dst.equals("")) 
			return manager.executeRequest(cmd);
		else {
			String dst1=dst;
			String dst2="";
			// Routing example: "A.B.C" goes to child A with "B.C", and "" executes locally. Any
			// failure, including a child that is not a Resource, returns INVALID_DST.
			int n=dst.indexOf('.');
			try {
				if(n > 0){
					dst1=dst.substring(0,n);
					dst2=dst.substring(n+1);
				}
				return ((Resource)manager.fbNamed(dst1)).transmitCommand(dst2, cmd);
			} catch (Exception e) {
			  System.out.println(e);
			  return invalidAddress(cmd);
			}	
		}

	}
}
