package fb.rt;

/**
    Synchronous FB
*/
public abstract class FBR1131 extends FBInstance {
    /**
	REQ service algorithm
    */
    public abstract void alg_REQ();
}
