package fb.rt.hmi;

import fb.datatype.ANY;
import fb.datatype.UINT;
import fb.datatype.WSTRING;
import fb.rt.EventOutput;
import fb.rt.FBClient;
import fb.rt.FBRManagementException;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Serves as its own ComboBoxModel. The combo box reads its items from CHOICES and writes the
 * selection back to OUT and I.
 */
public class IN_CHOICE extends FBClient
   implements ComboBoxModel {
   
   //////////////////////////////////////////////////////////////////
   //
   // Data Properties
   //
   //////////////////////////////////////////////////////////////////

   /**
    * The services access this component.
    */
   JComboBox component;
   
   /**
    * Registered list data listeners.
    */
   private Vector listeners = new Vector();
   
   /**
    * The items listed in the component, parsed from CHOICES.
    */
   private Vector items = new Vector();

	/**
	 * Currently selected item.
	 */
	protected String item = "";
	/**
	 * True while the INIT service runs; suppresses IND events
	 * from selection changes.
	 */
	private boolean initializing = false;
   	
   //////////////////////////////////////////////////////////////////
   //
   // Interfaces
   //
   //////////////////////////////////////////////////////////////////
   
   // Event Outputs
	public EventOutput IND = new EventOutput();
   
   // Input Variables
   public WSTRING CHOICES = new WSTRING();
   

   // Output Variables
   public WSTRING OUT = new WSTRING();
   
   public UINT I = new UINT();
   
   //////////////////////////////////////////////////////////////////
   //
   // Construction and Initialization
   //
   //////////////////////////////////////////////////////////////////
   
   public IN_CHOICE(){
      //Default 
      QI.value = true;
	  }
	  
   //////////////////////////////////////////////////////////////////
   //
   // Variable Access Methods
   //
   //////////////////////////////////////////////////////////////////

   public void connect_CHOICES(WSTRING newIV) {
      CHOICES = newIV;
   }
   
   public void connectIV(String ivName, ANY newIV)
                                 throws FBRManagementException {
      if (ivName.equals("CHOICES")) {
         connect_CHOICES((WSTRING) newIV);
      }
      else super.connectIV(ivName, newIV);
   }   
   
   public EventOutput eoNamed(String s) {
	  if(s.equals("IND")) return IND;
      else return super.eoNamed(s);
   }

   public ANY ivNamed(String s) throws FBRManagementException {
	  if(s.equals("CHOICES")) return CHOICES;
      else return super.ivNamed(s);
   }
   
   public ANY ovNamed(String s) throws FBRManagementException {
   	  if(s.equals("OUT")) return OUT;
      else if(s.equals("I")) return I;
      else return super.ovNamed(s);
   }
   
   //////////////////////////////////////////////////////////////////
   //
   // Event Handling
   //
   //////////////////////////////////////////////////////////////////

   /**
    * Creates the combo box if needed and fills it with the
    * comma-separated entries of CHOICES.
    */
   public void service_INIT() {
      boolean qi = QI.value;
      QO.value = qi;
      
      if(qi) {
	  	// Set before setModel so that selection changes made while the list is rebuilt do not fire
	  	// IND. IND is fired once, after INITO, instead.
	  	initializing = true;
		
		if(component==null) {
			component = new JComboBox();
			component.setEditable(false);
			((FBPanelResource) resource).add(component);
		}
		
		items.removeAllElements();
		
		// Empty tokens are skipped and spaces are kept: "a,,b" gives two items, and " a, b" gives
		// " a" and " b". An empty CHOICES gives an empty list.
		StringTokenizer toker = new StringTokenizer(CHOICES.value, ",");
		while(toker.hasMoreTokens()) {
			items.addElement(toker.nextToken());
		}
		
		component.setModel(this);
		// Listeners stay registered across INITs and are told that the items changed.
		ListDataEvent changed = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, items.size()-1);
		Object[] ls = listeners.toArray();
		for(int i=0; i<ls.length; i++) ((ListDataListener)ls[i]).contentsChanged(changed);
		
		initializing = false;
      }
      
      // INITO goes out before IND, so receivers see the confirmation before the first selection
      // report.
      INITO.serviceEvent(this);
      
      if(qi) {
	  	QO.value = component != null;
	  	IND.serviceEvent(this);
      }
   }

   //////////////////////////////////////////////////////////////////
   //
   // ComboBoxModel Interface
   //
   //////////////////////////////////////////////////////////////////

   /**
    * Returns the currently selected item.
    */
   public Object getSelectedItem()
   {
	   return item;
   }
   
   public void setSelectedItem(Object anItem)
   {
		// anItem must not be null, since toString is called on it.
		item = anItem.toString();
		setOUT();
		// indexOf compares with equals and returns the first match. With CHOICES "a,b,a", picking
		// the second "a" gives I = 0. An item not in the list gives -1.
		I.value = items.indexOf(anItem); // I is index, starting at 0.
		if(QI.value & !initializing)
			IND.serviceEvent(this);
   }
   

   /**
    * Returns the number of items.
    * @see ComboBoxModel
    */
   public int getSize()
   {
	   return items.size();
   }
        	
   /**
    * Returns an element from the list.
    * @see ComboBoxModel
    */
   public Object getElementAt(int index)
   {
	   return items.elementAt(index);
   }

   /**
    * Registers a listener; a listener already registered is ignored.
    * @see ComboBoxModel
    */
   public void addListDataListener(ListDataListener l)
   {
   	   if(!listeners.contains(l))
   	   	listeners.addElement(l);
   }
   
   /**
    * Removes a listener from the ComboBoxModel's list.
    * @see ComboBoxModel
    */
   public void removeListDataListener(ListDataListener l)
   {
   	  listeners.removeElement(l);
   }
	
	/**
	 * Create the object to be put on the OUT interface, based on 
	 * the selection. Override this in subclasses (IN_COLOR, for 
	 * example, which has a COLOR on the OUT interface) but leave 
	 * this method in this form for IN_CHOICE, which has a WSTRING
	 * on the OUT interface. 
	 */
	protected void setOUT()
	{
		OUT.value = item;
	}
	
	public void service_REQ() {
		// QO stays false until an INIT with QI true has created the combo box.
		QO.value = QI.value && component!=null;
		IND.serviceEvent(this);
	}
}
