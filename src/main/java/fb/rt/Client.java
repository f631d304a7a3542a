package fb.rt;

/**
 * <P>The {@link fb.rt.Client Client} interface must
 * be implemented by all client FBs.</P>
 */

public interface Client extends INITServer, REQServer {}

/* EOF */
