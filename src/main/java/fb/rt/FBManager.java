package fb.rt;

import fb.datatype.ANY;
import fb.datatype.FBDataTypeException;
import fb.rt.events.E_RESTART;
import fb.rt.net.FBCommSI;
import fb.xml.FBElement;
import fb.xml.XMLException;
import fb.xml.mgt.FBMConnection;
import fb.xml.mgt.FBMEndpointList;
import fb.xml.mgt.FBMFB;
import fb.xml.mgt.FBMFBList;
import fb.xml.mgt.FBMFBStatus;
import fb.xml.mgt.FBMRequest;
import fb.xml.mgt.FBMResponse;

import java.util.Enumeration;
import java.util.Vector;

/**
 * FB management engine
 *
 * Maintains a list of the FB's running at this level and makes
 * connections between them.
 *
 * Also handles queries for status and connections from the FB control
 * plane.
 */
public class FBManager {
    /**
     * Holds the FBInstances in the order they were added. doStart walks this list backwards, so
     * the order of addFB and createFB calls fixes the start order.
     */
    private Vector fbs = new Vector(16);	/* FBInstances */

    /**
     * Holds the FBMConnection objects accepted by connect. Lookups and removals match entries by
     * FBMConnection equality.
     */
    private Vector conns = new Vector(16);		/* connection ID's */
    private Resource resource;

    /* State variables */
    private int state = IDLE;
    /**
     * These state codes are also indices into stateNames, so the two must stay in step.
     */
    public static final int IDLE = 0;
    public static final int RUNNING = 1;
    public static final int STOPPED = 2;
    private static final String[] stateNames = {"IDLE","RUNNING","STOPPED"};

    /**
     * create a fb.rt.FBManager for a given fb.rt.Resource
     */
    public FBManager(Resource r) {
	resource = r;
    }

    /**
     * Add an FBInstance to the management tables
     *
     * @param fb the FBInstance to be added to the list of managed FB's
     * @param fbname the instance name for the FBInstance specified
     * @see fb.rt.FBManager#removeFB
     */
    public void addFB(FBInstance fb, String fbname) {
	// Initialization errors are swallowed here, so the FB is still listed and can be found by
	// name.
	try { fb.initialize(fbname,resource); }
	catch(FBRManagementException e) { /* ignore initialization errors */ }
	fbs.addElement(fb);
    }

    /**
     * handle a connection request from the MGMT object to this resource
     */
    public void connect(FBMConnection cnxn) throws XMLException,
		FBRManagementException {
	// An endpoint is "qualifier.port"; for example "A.B.OUT" splits into {"A.B","OUT"}. With no
	// dot the FB part is "", which fbNamed resolves to the resource itself.
	String[] src = unpackHierName(cnxn.getSource());
	String[] dst = unpackHierName(cnxn.getDestination());
	FBInstance srcFB = fbNamed(src[0]);
	FBInstance dstFB = fbNamed(dst[0]);
	// When the source FB has no event output of that name, the request is taken as a data
	// connection.
	EventOutput srcEVT = srcFB.eoNamed(src[1]);
	if (srcEVT == null) { /* Variable connection */
	    connectVariable(srcFB, src[1], dstFB, dst[1]);
	    conns.addElement(cnxn);
	} else { /* Event connection */
	    EventServer dstEVT = dstFB.eiNamed(dst[1]);
	    // A missing destination event input leaves the connection unmade and unrecorded, and no
	    // error is raised.
	    if (dstEVT != null) {
		srcEVT.connectTo(dstEVT);
		conns.addElement(cnxn);
	    }
	}
    }

    /**
     * Connect a parameter to a value.
     */
    public void connectParameter(FBElement obj) throws
		FBRManagementException, FBDataTypeException, XMLException {
	// For WRITE the source field carries the literal value, not an endpoint name.
	if (!(obj instanceof FBMConnection))
	    throw new XMLException("INVALID_OBJECT");
	FBMConnection cnxn = (FBMConnection)obj;
	String[] dst = unpackHierName(cnxn.getDestination());
	FBInstance dstFB = fbNamed(dst[0]);
	dstFB.connectParameter(dst[1],cnxn.getSource());
    }

    /**
     * Connect a data variable between two data objects
     * The intelligence of the kernel is invoked here to determine if the
     * variable is to be assigned (e.g. ARRAY_IN -> ARRAY)
     * or referenced (e.g. ARRAY_IN->ARRAY_IN)
     */
    private void connectVariable(FBInstance srcFB, String srcVarName,
			     FBInstance dstFB,String dstVarName)
			throws FBRManagementException {
	// Rebinding rule: a generic ANY output feeding a concrete input, or an array output feeding a
	// non-array, non-ANY input, binds the output to the destination variable. Every other pair
	// binds the input to the source variable.
	ANY srcVar = srcFB.ovNamed(srcVarName);
	ANY dstVar = dstFB.ivNamed(dstVarName);
	if (srcVar.isANY()) {
	    if (!dstVar.isANY()) {
		srcFB.connectOV(srcVarName,dstVar);
		return;
	    }
	} else if (srcVar.isARRAY()) {
	    if(!dstVar.isARRAY() && !dstVar.isANY()) {
		srcFB.connectOV(srcVarName,dstVar);
		return;
	    }
	}
	dstFB.connectIV(dstVarName,srcVar);	// data var to data var
    }

    /**
     * Perform the CREATE command on a managed object
     */
    public void create(FBElement obj) throws XMLException,
		FBRManagementException {
	if (obj instanceof FBMConnection)
	    connect((FBMConnection)obj);
	else if (obj instanceof FBMFB)
	    createFB((FBMFB)obj);
	else
	    throw new XMLException("INVALID_OBJECT");
    }

    /**
     * Create and add a new FB or Device to this management object
     * @param obj an XML package containing the FB definition
     * @return the new FB Instance
     * @exception FBRManagementException management exception if the
     *  resource cannot accomodate the request.
     */
    public FBInstance createFB(FBMFB obj) throws FBRManagementException {
	String fbName = obj.getName();
	String fbType = obj.getType();
	FBInstance fb = null;
	Object inst = null;
	Class clazz = null;
	// Names must be unique. An empty name always counts as a duplicate, because fbNamed("")
	// returns the resource.
	if (isDuplicate(fbName))
	    throw FBRManagementException.INVALID_STATE;
	// A type known to FBCommSI takes precedence over classes in the registered packages.
	fb = FBCommSI.newInstance(fbType);
	Vector packages = ANY.getPackages();
	if(fb == null) {
	    // Packages are tried in registration order and the first class found is used. The package
	    // string is joined directly to fbType.
	    for(int i=0;i < packages.size();i++){
		try{
		    clazz = Class.forName((String)packages.elementAt(i) +
					    fbType);
		}
		catch(ClassNotFoundException e){
		    continue; /* try next package */
		}
		break;
	    }
	    if(clazz == null){
		throw FBRManagementException.UNSUPPORTED_TYPE;
	    }
	    try{ inst = clazz.newInstance(); }
	    catch(InstantiationException e){
		throw FBRManagementException.UNSUPPORTED_TYPE;
	    }
	    catch(IllegalAccessException e){
		throw FBRManagementException.UNSUPPORTED_TYPE;
	    }
	    // A class that exists but is not an FBInstance is reported like a missing type.
	    if(!(inst instanceof FBInstance)){
		throw FBRManagementException.UNSUPPORTED_TYPE;
	    }
	    fb = (FBInstance)inst;
	}
	// Unlike addFB, an initialization failure propagates and the FB is not added.
	fb.initialize(fbName,resource);
	fbs.addElement(fb);
	return(fb);
    }

    /**
     * Perform the DELETE command on a managed object
     */
    public void delete(FBElement obj) throws XMLException,
		FBRManagementException {
	if (obj instanceof FBMFB)
	    deleteFB((FBMFB)obj);
	else if (obj instanceof FBMConnection)
	    deleteConnection((FBMConnection)obj);
	else
	    throw new XMLException("INVALID_OBJECT");
    }

    /**
     * Remove a connection from this management object
     * @param cnxn an XML package containing the connection ID
     * @exception FBRManagementException INVALID_OBJECT if the endpoint
     *  names are malformed.
     */
    public void deleteConnection(FBMConnection cnxn) throws XMLException,
    		FBRManagementException {
	String src = cnxn.getSource();
	String dst = cnxn.getDestination();
	// Source and destination must each have a qualifier before its last '.'. For example "OUT"
	// or ".OUT" gives INVALID_OBJECT.
	int n = src.lastIndexOf('.');
	if(n < 1 || n > src.length()-1)
	    throw FBRManagementException.INVALID_OBJECT;
	n = dst.lastIndexOf('.');
	if(n < 1 || n > dst.length()-1)
	    throw FBRManagementException.INVALID_OBJECT;
	// The entry leaves conns, and an event connection is also unmade at its source. An unknown
	// connection is ignored.
	if (conns.removeElement(cnxn)) {
	    String[] s = unpackHierName(src);
	    String[] d = unpackHierName(dst);
	    EventOutput srcEVT = fbNamed(s[0]).eoNamed(s[1]);
	    if (srcEVT != null)
		srcEVT.deleteConnection(fbNamed(d[0]).eiNamed(d[1]));
	}
    }

    /**
     * Stop an FB (or device) and remove it from this management object
     * @exception FBRManagementException NO_SUCH_OBJECT if no such FB
     *  exists or its type does not match fb1.
     */
    public void deleteFB(FBMFB fb1) throws XMLException,
    		FBRManagementException {
	// An unknown name throws NO_SUCH_OBJECT. The FB is stopped before it leaves the table.
	FBInstance fbi = fbNamed(fb1.getName());
	if (!fbi.getType().equals(fb1.getType()))
	    throw FBRManagementException.NO_SUCH_OBJECT;
	fbi.stop();
	fbs.removeElement(fbi);
    }

    /**
     * Enumerate the FB instances from this management object
     * @return an enumeration for the fb.rt.FBInstances managed
     * @see fb.rt.FBManager#addFB
     * @see fb.rt.FBManager#removeFB
     */
    public Enumeration enumFBs() {
	return fbs.elements();
    }

    /**
     * Execute a management request
     *
     * @param req the management command to execute
     * @return the response to req; its reason is non-empty if an
     * error occurs
     */
    public FBMResponse executeRequest(FBMRequest req) { 
	// Errors come back as the response reason, not as exceptions, and an empty reason means
	// success. Runtime exceptions are not caught here and reach the caller.
	String action = req.getAction();
	FBElement obj = req.getObject();
	FBMResponse rsp = new FBMResponse();
	rsp.setID(req.getID());
	String reason = "";
	try {
	    if (action.equals("CREATE")) {
		create(obj);
	    } else if(action.equals("READ")) {
		rsp.setObject(read(obj));
	    } else if(action.equals("WRITE")) {
		connectParameter(obj);
	    } else if(action.equals("START")) {
		start();
	    } else if(action.equals("QUERY")) {
		rsp.setObject(query(obj));
	    } else if(action.equals("DELETE")) {
		delete(obj);
	    } else {
		reason = "UNSUPPORTED_CMD";
	    }
	} catch (fb.datatype.FBDataTypeException dtx) {
	    reason = dtx.getMessage();
	} catch (FBRManagementException mx) {
	    reason = mx.getMessage();
	} catch (XMLException xmlx) {
	    reason = xmlx.getMessage();
	}
	rsp.setReason(reason);
	return(rsp);
    }

    /**
     * Find the FB given its instance name
     * @param name the instance name of the FB required
     * @return the resource itself for an empty name, else the named FB
     * @exception FBRManagementException NO_SUCH_OBJECT if no such FB exists
     * @see fb.rt.FBInstance#initialize
     */
    public FBInstance fbNamed(String name) throws FBRManagementException {
	// The search is linear and returns the first FB whose name matches.
	if(name.equals(""))
	    return resource;
	Enumeration e = fbs.elements();
	while(e.hasMoreElements()){
	    FBInstance ans = (FBInstance)e.nextElement();
	    if(ans.name.equals(name)){
		return ans;
	    }
	}
	throw FBRManagementException.NO_SUCH_OBJECT;
    }

    /**
     * Determine current state of this management object
     * @return a numeric value indicating the current state
     * @see fb.rt.FBManager#getStateName
     */
    public int getState() {
	return(state);
    }

    /**
     * Translate current state of this management object
     * to a string
     * @return a string describing the current state
     * @see fb.rt.FBManager#getState
     */
    public String getStateName() {
	// The state code is used directly as an index into stateNames.
	return(stateNames[getState()]);
    }

    /**
     * check for a pre-existing FB with instance name fbname
     */
    private boolean isDuplicate(String fbname) {
	try {
	    fbNamed(fbname);
	    return true; 
	} catch(FBRManagementException e) {
	    return false;
	}
    }

    /**
     * Check type name from MGMT object
     * @return true if and only if typename is known to FBCommSI or has a
     * matching class in one of the registered packages, and that class
     * extends the FBInstance abstract class
     */
    public static boolean isFBType(String typename) {
	Class<?> clazz = null;
	// A first count above -1 marks a type known to FBCommSI.
	if(FBCommSI.getIOCount(typename)[0] > -1) {
	    return true;
	}
	Vector packages = ANY.getPackages();
	for(int i=0;i < packages.size();i++){
	    try{
		clazz = Class.forName((String)packages.elementAt(i) + typename);
	    }
	    catch(ClassNotFoundException e){
		continue; /* try next package */
	    }
	    break;
	}
	// Only the first class found is checked. A matching class in a later package is never
	// considered.
	try{
	    if (clazz != null &&
		Class.forName("fb.rt.FBInstance").isAssignableFrom(clazz)) {
	    return true;
	    }
	}
	catch(ClassNotFoundException e){
	    return false;
	}
	return false;
    }

    /**
     * Perform the QUERY operation on an FB Management object
     */
    public FBElement query(FBElement obj) throws XMLException, FBRManagementException {
	if (obj instanceof FBMFB) {
	    return queryFB((FBMFB)obj);
	} else if (obj instanceof FBMConnection){
	    return queryConnection((FBMConnection)obj);
	} else {
	    throw new XMLException("INVALID_OBJECT");
	}
    }

    /**
     * Perform query on the connections of this management object
     * @param conn connection description, with "*" as source or
     * destination wildcard
     * @return a list of the matching connection endpoints
     */
    private FBMFBList queryConnection(FBMConnection conn) {
	// An exact recorded match returns its destination. A "*" destination lists the destinations
	// wired to the given source, and a "*" source lists the sources feeding the given destination.
	// For example, with A.OUT->B.IN and A.OUT->C.IN, querying "A.OUT" against "*" gives
	// "B.IN,C.IN". An XMLException yields an empty list.
	String dst = conn.getDestination();
	try {
	    if(conns.contains(conn)) {
		return new FBMEndpointList(dst);
	    }
	    String src = conn.getSource();
	    boolean findDsts = dst.equals("*");
	    if(!findDsts && !src.equals("*")) {
		return(conns.contains(conn) ?
			    new FBMEndpointList(dst) :
			    new FBMEndpointList());
	    }
	    /* wild connection */
	    StringBuffer buff = new StringBuffer(256);
	    boolean isFirst = true;
	    Enumeration e = conns.elements();
	    while (e.hasMoreElements()){
		FBMConnection c = (FBMConnection)e.nextElement();
		String nextel = "";
		if(findDsts) {
		    if(c.getSource().equals(src)){
			nextel = c.getDestination();
		    }
		} else {
		    if(c.getDestination().equals(dst)){
			nextel = c.getSource();
		    }
		}
		// An empty string means no match, so endpoints that are themselves empty never appear in
		// the list.
		if(nextel.length() > 0){ /* make list of connected endpoints */
		    if(!isFirst) buff.append(',');
		    buff.append(nextel);
		    isFirst = false;
		}
	    }
	    return new FBMEndpointList(buff.toString());
	} catch(XMLException ex) {
	}
	return(new FBMEndpointList());
    }

    /**
     *	Query FBM using FBMFB parameter, and compare result with properties
    *  of FBM.
     * @param fb1 XML package representing FB description that needed
     * to be compared with FBM properties
     * @return the FB with its type for a wildcard type, the state if the
     * FB types are the same, or the list of FBs which have the same type
     */

    public FBElement queryFB(FBMFB fb1) throws XMLException, FBRManagementException {
	// A named FB with a "*" type returns its actual type. A named FB with a matching type returns
	// this manager's state, and any other type gives NO_SUCH_OBJECT. With the name "*", the result
	// is a comma-separated list of the names of FBs of that type, or of every FB for "*".
	String fbname = fb1.getName();
	String fbtype = fb1.getType();
	boolean wildtype = fbtype.equals("*");
	if (!fbname.equals("*")) {
	    FBInstance fbi = fbNamed(fbname);
	    String fbt2 = fbi.getType();
	    if (wildtype) {
		return new FBMFB(fbname,fbt2);
	    } else if (fbt2.equals(fbtype)) {
		return(new FBMFBStatus(getStateName()));
	    } else {
		throw FBRManagementException.NO_SUCH_OBJECT;
	    }
	} else if (!wildtype && !isFBType(fbtype)) {
	    throw new XMLException("UNSUPPORTED_TYPE");
	}
	StringBuffer buff = new StringBuffer(256);
	boolean found = false ;
	Enumeration e = fbs.elements();
	while (e.hasMoreElements()){
	    FBInstance fbi = (FBInstance)e.nextElement();
	    if(!wildtype && !(fbi.getType()).equals(fbtype))
		continue;
	    if (found) {
		buff.append(',');
	    } else {
		found = true;
	    }
	    buff.append(fbi.getName());
	}
	return(new FBMFBList(buff.toString()));
    }

    /**
     * Perform the READ operation on an FB Management object
     * @return an FB Management object representing the current value of the
     * endpoint specified.
     */
    public FBElement read(FBElement obj)
		throws XMLException, FBRManagementException {
	if (!(obj instanceof FBMConnection)) {
	    throw new XMLException("INVALID_OBJECT");
	}
	// The request is copied, so filling in the value leaves the caller's object unchanged. A "*"
	// source reads the input named by Destination into Source; otherwise the output named by
	// Source is read into Destination.
	FBMConnection rsp = (FBMConnection)obj.copy();
	boolean isInput = (rsp.getSource()).equals("*");
	String endpoint[] = unpackHierName(isInput ? rsp.getDestination() :
	                    rsp.getSource()); // source or destination?
	FBInstance fb = fbNamed(endpoint[0]);
	String value = (isInput ?
	    fb.ivNamed(endpoint[1]) : fb.ovNamed(endpoint[1])).toString();
	rsp.setAttributeNoException(isInput ? "Source" : "Destination",value);
	return(rsp);
    }

    /**
     * remove (but do not stop or delete) an FBInstance from the management table
     *
     * @param fb the FBInstance to be removed from the list of managed FB's
     * @see fb.rt.FBManager#addFB
     */
    public void removeFB(FBInstance fb) {
	// The FB is neither stopped nor changed, and its connections stay in place.
	fbs.removeElement(fb);
    }

    /**
     * Restart all FBs managed by this FBManager
     */
    public void restart() { doStart(true); }

    /**
     * Start all FBs managed by this FBManager
     */
    public void start() { doStart(false); }

    /**
     * Common start method
     *
     * Starts (or restarts) all FBs in reverse order, the E_RESTART
     * blocks only after all other FBs.
     */
    protected void doStart(boolean isRestart) {
	System.gc();
	Thread.yield();
	// The state becomes RUNNING before any FB is started.
	state = RUNNING;
	// There are two passes, each from the last-added FB to the first. E_RESTART instances are held
	// back to the second pass, so they start only after all other FBs.
	for (int i = fbs.size()-1; i >= 0; i--) { /* in reverse order */
	    FBInstance fb = (FBInstance)fbs.elementAt(i);
	    if (fb instanceof E_RESTART) continue;
	    if (isRestart) fb.restart();
	    else fb.start();
	}
	for (int i = fbs.size()-1; i >= 0; i--) { /* in reverse order */
	    FBInstance fb = (FBInstance)fbs.elementAt(i);
	    if (fb instanceof E_RESTART) {
		if (isRestart) fb.restart();
		else fb.start();
	    }
	}
    }

    /**
     * Stop all managed FBs
     */
    public void stop() {
	// FBs are stopped in insertion order, the reverse of the start order.
	state = STOPPED;
	Enumeration e = fbs.elements();
	while (e.hasMoreElements()){
	    FBInstance fb = (FBInstance)e.nextElement();
	    fb.stop();
	}
    }

    /**
     * Split a hierarchical name, a string of tokens separated by
     * '.', into the qualifier (everything before the last '.') and
     * the local name (everything after it)
     */
    public static String[] unpackHierName(String hname) {
	// Splits at the last '.': "X.Y.Z" gives {"X.Y","Z"}, "Z" gives {"","Z"}, and "X." gives
	// {"X",""}.
	String[] ans = new String[2];
	int n = hname.lastIndexOf('.');
	if(n < 0) {
	    ans[0] = "";
	    ans[1] = hname;
	} else {
	    ans[0] = hname.substring(0,n);
	    ans[1] = n < hname.length()-1 ? hname.substring(n+1) : "";
	}
	return(ans);
    }
}
