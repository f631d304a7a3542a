package fb.rt;

/**
 * <P>Marks a device that is managed remotely through the management
 * connection named by its MGR_ID input.</P>
 */

public interface RemoteDevice {}

/* EOF */
