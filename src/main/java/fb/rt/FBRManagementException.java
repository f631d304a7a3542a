/*
 * Defines a checked exception whose message is a management status code, plus one shared,
 * preallocated instance per code. Callers throw these shared instances, and
 * FBManager.executeRequest copies the message into the response reason.
 */
package fb.rt;

/**
 * Base class for management exceptions
 *
 */
public class FBRManagementException extends Exception{
    public FBRManagementException(String s) { super(s); }

    /**
     * Because each instance is built once, its stack trace records class initialization rather
     * than the throw site.
     */
    public static final FBRManagementException
	NOT_READY = new FBRManagementException("NOT_READY");
    public static final FBRManagementException
	UNSUPPORTED_CMD = new FBRManagementException("UNSUPPORTED_CMD");
    public static final FBRManagementException 
	UNSUPPORTED_TYPE = new FBRManagementException("UNSUPPORTED_TYPE");
    public static final FBRManagementException
	NO_SUCH_OBJECT = new FBRManagementException("NO_SUCH_OBJECT");
    public static final FBRManagementException
	INVALID_OBJECT = new FBRManagementException("INVALID_OBJECT");
    public static final FBRManagementException
	INVALID_OPERATION = new FBRManagementException("INVALID_OPERATION");
    public static final FBRManagementException
	INVALID_STATE = new FBRManagementException("INVALID_STATE");
    public static final FBRManagementException
	OVERFLOW = new FBRManagementException("OVERFLOW");
}
