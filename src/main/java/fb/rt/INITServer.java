package fb.rt;

/**
 * <P>The {@link fb.rt.INITServer INITServer} interface must be
 * implemented by FBs that service INIT events through an
 * {@link fb.rt.INITEvent INITEvent}.</P>
 */

public interface INITServer {
    /**
     * Service an INIT event.
     */
    void service_INIT();
}

/* EOF */
