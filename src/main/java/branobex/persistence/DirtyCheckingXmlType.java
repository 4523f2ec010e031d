package branobex.persistence;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

import branobex.object.Configuration;
import branobex.tools.TracingAspect;

/**
 * Extends XMLType to check whether the objects being reconstructed have
 * been modified or not.  When XML strict mode is off, objects implementing
 * the IDirtyChecking interface are compared through their dirty flags
 * instead of being copied and compared as XML.
 */
public class DirtyCheckingXmlType extends XmlType
  implements UserType {
  
  protected static Log log = LogFactory.getLog(DirtyCheckingXmlType.class);
  
  //
  // UserType interface
  //
  
  /**
   * Interface that Persistent Objects need to implement dirty checking.
   * 
   * setDirty(false) is called from deepCopy when strict mode is off.
   * isDirty() is checked by equals when strict mode is off.
   */
  public interface IDirtyChecking {
    public void setDirty(boolean b);
    public boolean isDirty();
  }
  
  /**
   * @see XmlType
   */ 
  @Override
  public Object deepCopy(Object value) throws HibernateException {
      if ( Configuration.isXmlStrictMode() ) {
          return super.deepCopy(value);
      } else {
          
          // Non-null values must implement IDirtyChecking, or the cast throws ClassCastException.
          if ( value == null ) return null;
          // the same instance is returned, only marked as clean
          ((IDirtyChecking)value).setDirty(false);
          // The copy is the same instance as the live value, so later changes can only be detected
          // through the dirty flag cleared here.
          return value;
          
      }
  }
  
  /**
   * @see XmlType
   */
  @Override
  public boolean equals(Object x, Object y) throws HibernateException {
      if ( Configuration.isXmlStrictMode() ) {
          return super.equals(x,y);
      } else {
          if ( x == null || y == null) {
              // Two nulls count as equal; one null against an object does not.
              return x == y;
          }
          return doMyThing(x,y); 
      } 
  }
  
  private boolean doMyThing(Object x, Object y) {
    assert(x!=null && y!=null);
    
    IDirtyChecking oldObject = (IDirtyChecking)x;
    IDirtyChecking newObject = (IDirtyChecking)y;
    
    // If either flag is set, the values are reported as different, so the change is treated as
    // needing a write.
    if ( oldObject.isDirty() || newObject.isDirty() ) {
        return false; 
    }
    
    // funnel to secondary test
    return oldObject.equals(newObject);
  }
}
