package fb.rt.mva;

import fb.rt.FBInstance;

/**
 * Base of the composite blocks that join a model, its view and their controls (for example
 * SOL_MDLL, SOL_VIEWL and hmi.FB_SLIDERL). Each subclass names, starts and stops its own
 * component blocks and passes the pins it does not know on to this class.
 */
public abstract class FBMVCD extends FBInstance {
}
