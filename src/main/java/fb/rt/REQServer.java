package fb.rt;

/**
 * <P>The {@link fb.rt.REQServer REQServer} interface must be
 * implemented by FBs that service REQ events through a
 * {@link fb.rt.REQEvent REQEvent}.</P>
 */

public interface REQServer {
    /**
     * Service a REQ event.
     */
    void service_REQ();
}

/* EOF */
