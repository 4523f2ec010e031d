/*
 * Extends Hibernate's default flush-entity dirty check so that, after the normal check, each
 * BranoBexObject records which properties are dirty and whether its significantModified timestamp
 * may be updated. dirtyCheck clears and refills the object's dirty properties, keeps the loaded
 * significantModified as the prior value when updates are disallowed, then passes any dirty
 * indices to adjustAllowSignificantModified. That method compares the dirty property names against
 * insignificant names built by getInsignificants from the "insignificantProperties" system
 * configuration map. A change to any other property sets the flag to TRUE; changes limited to
 * insignificant names turn a null flag into FALSE.
 */
package branobex.persistence;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.EntityEntry;
import org.hibernate.event.internal.DefaultFlushEntityEventListener;
import org.hibernate.event.spi.FlushEntityEvent;

import branobex.object.Configuration;
import branobex.object.BranoBexObject;
import branobex.tools.Util;

/**
 * 
 * Extends the default flush entity listener, then hooks in our
 * dirtyProperties processing.  
 *
 */
public class BranoBexFlushEntityEventListener extends DefaultFlushEntityEventListener {
  
  private static Log log = LogFactory.getLog(BranoBexFlushEntityEventListener.class);

  /**
   * Runs the default dirty check, then records the dirty properties and
   * the significant-modified state on BranoBexObjects.
   * 
   * 
   */
  @Override
  protected void dirtyCheck(FlushEntityEvent event) throws HibernateException {

    // The default check must run first, because event.getDirtyProperties() is only filled in by
    // it.
    super.dirtyCheck(event);        // do all the normal work

    EntityEntry entry = event.getEntityEntry();
    // The loaded state can be empty; getPreviousValue checks for that before indexing into it.
    Object[] previousState = entry.getLoadedState();
    Object[] currentState = event.getPropertyValues();
    String[] propertyNames = event.getEntityEntry().getPersister().getPropertyNames();
    Object obj = event.getEntity();

    if (obj instanceof BranoBexObject) {

      BranoBexObject spo = ((BranoBexObject) obj);
      // Cleared first, so an object with nothing dirty in this flush does not keep names from an
      // earlier flush.
      spo.setDirtyProperties(null);
       
      int[] dirtyProperties = event.getDirtyProperties();
      if ( dirtyProperties != null && dirtyProperties.length > 0) {
        spo.setDirtyProperties(propertyNames, dirtyProperties);
      }

      // when significant modified updates are disallowed, keep the prior
      // significantModified value on the object
      if ( spo.getAllowSignificantModifiedUpdate() == Boolean.FALSE ) {
        Object sigMod = getPreviousValue("significantModified", previousState, propertyNames);
        if ( sigMod != null && sigMod instanceof Date )
          spo.setPriorSignificantModified((Date)sigMod);
      }

      // With no dirty properties the flag is reset to TRUE, so the next flush starts out allowing
      // updates.
      if ( dirtyProperties != null && dirtyProperties.length > 0) {
        adjustAllowSignificantModified(event, dirtyProperties, previousState, currentState, spo, propertyNames);
      } else {
        spo.setAllowSignificantModifiedUpdate(Boolean.TRUE);
      }
      
    }
        
  }

  /**
   * Walks the dirty indices, maps each to its name and decides the flag. For example, with
   * insignificants {"lastRefresh"} and dirty names "modified" and "lastRefresh", nothing is
   * significant and a null flag becomes FALSE; adding a dirty "description" makes it TRUE.
   */
  void adjustAllowSignificantModified(FlushEntityEvent event, int[] dirtyProperties, Object[] previousState,
      Object[] currentState, BranoBexObject spo, String[] propertyNames) {
    Set<String> insignificants = getInsignificants(spo.getClass());
    // With no insignificant names configured, the flag is left exactly as dirtyCheck found it.
    if ( Util.isEmpty(insignificants) ) {
      return;
    }
    String objLabel = null;
    if ( log.isDebugEnabled() )  {
      objLabel = 
        (
          "Class : " + spo.getClass().getName() + 
          " name: " + spo.getName() + 
          " id: " + spo.getId());
    }
    boolean hasSignificants = false;
    Set<String> changedProperties = new HashSet<String>();
    if ( dirtyProperties != null && dirtyProperties.length != 0 ) {
      for ( int i = 0; i < dirtyProperties.length; i++ ) {
        int dirtyPropertyId = dirtyProperties[i];
        // An index outside propertyNames cannot be checked, so it counts as significant and ends
        // the scan.
        if (dirtyPropertyId < 0 || dirtyPropertyId >= propertyNames.length) {
          hasSignificants = true;
          if ( log.isDebugEnabled() ) {
            log.debug(objLabel + " has invalid dirty property id" + dirtyPropertyId);
          }
          break;  // no point
        }
        String property = propertyNames[dirtyPropertyId];
        if ( Util.isEmpty(property) ) {
          hasSignificants = true;
          if ( log.isDebugEnabled() ) {
            log.debug(objLabel + " has invalid (no prop name) dirty property id" + dirtyPropertyId);
          }
          break;  // no point
        }
        // "modified" and "significantModified" never count as significant, whatever the
        // configuration says.
        if ( !"modified".equals(property) &&
            !"significantModified".equals(property) &&
            !insignificants.contains(property) ) {
          hasSignificants = true;
          changedProperties.add(property);
        }
      }
    } else {
      log.debug("No dirtyProperties available for " + objLabel + " so must assume significant change");
      return;
    }
    if ( ! hasSignificants ) {
      // Only a null flag becomes FALSE; an existing TRUE or FALSE is kept.
      if ( spo.getAllowSignificantModifiedUpdate() == null ) {
        spo.setAllowSignificantModifiedUpdate(Boolean.FALSE);
      }

      return;
    }
    if ( log.isDebugEnabled() && ! Util.isEmpty(changedProperties) ) {
      log.debug(objLabel + 
          " has the following changed significant properties : " +
          changedProperties);
    }
    
    spo.setAllowSignificantModifiedUpdate(Boolean.TRUE);
  }
  
  /**
   * Index i of propertyNames lines up with previousState[i]; returns null when the state is empty
   * or the name is absent.
   */
  private Object getPreviousValue(String propName, Object[] previousState, String[] propertyNames) {
    Object previousValue = null;
    if ( !Util.isEmpty(previousState) ) {
      for(int i = 0 ; i < propertyNames.length ; i++) {
        String name = propertyNames[i];
        if ( propName.equals(name) ) {
          previousValue = previousState[i];
          break;
        }
      }
    }
    
    return previousValue;
  }

  
  /**
   * Get the insignificants for the given class.
   * 
   * @param clz  The object class
   * @return A non-null set of insignificants
   */
  Set<String> getInsignificants(Class<? extends BranoBexObject> clz) {
    // Built fresh on each call, so adding to the result leaves the configured sets untouched.
    Set<String> insignificants = new HashSet<String>();
    // ok, check if we have additional information here
    Map<String,Set<String>> insignificantsMap = getInsignificantsMap();
    if (!Util.isEmpty(insignificantsMap)) {
      // The "*" entry applies to every class, while the class entry is keyed by the runtime
      // class's full name, not a superclass. For example, {"*":{"a"}, "x.Foo":{"b"}} gives
      // {"a","b"} for x.Foo.
      Set<String> sharedInsignificants = insignificantsMap.get("*");
      Set<String> classInsignificants = insignificantsMap.get(clz.getName());
      if ( !Util.isEmpty(classInsignificants) ) {
        insignificants.addAll(classInsignificants);
      }
      if ( !Util.isEmpty(sharedInsignificants) ) {
        insignificants.addAll(sharedInsignificants);
      }
    }
    return insignificants;
  }
  
  /**
   * Get the map of the insignificants map
   * 
   * @return Map or null
   */
  Map<String,Set<String>> getInsignificantsMap() {
    return (Map<String,Set<String>>) Configuration.getSystemConfig().get("insignificantProperties");
  }

}
