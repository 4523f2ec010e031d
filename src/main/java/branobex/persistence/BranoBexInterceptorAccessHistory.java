/*
 * Hibernate interceptor hooks that stamp and compress BranoBexObjects as they move between memory
 * and the database. On load it optionally traces, forwards to the load detector, and decompresses
 * compressible properties before handing on to the base class. On save it fills a null created
 * date and compresses; on a dirty flush it sets modified to now, marks a HistoricalCapture
 * uncompressed when its json changed, then compresses. The hooks edit the state arrays in place,
 * and onSave and onFlushDirty return true when they set a timestamp.
 */
package branobex.persistence;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.type.Type;

import branobex.api.DatabaseInstance;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalCapture;

public class BranoBexInterceptorAccessHistory extends BranoBexBaseInterceptor
{
  private static final Log log = LogFactory.getLog(BranoBexInterceptorAccessHistory.class);
  
  private DatabaseInstance databaseInstance;
  

  /**
   * Constructor
   * 
   * @param databaseInstance
   */
  public BranoBexInterceptorAccessHistory (DatabaseInstance databaseInstance) {
    super();

    this.databaseInstance = databaseInstance;
  }
  

  @Override
  public boolean onLoad(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {

      // When tracing, each load is printed to standard output, and BranoBexObject loads are
      // counted.
      if ( TraceTransaction ) {
          if ( entity instanceof BranoBexObject ) {
              BranoBexObject spo = (BranoBexObject) entity;
              System.out.println("Loading " + 
                      spo.getClass().getSimpleName() + " " + 
                      LoadDetector.getName(spo, state, propertyNames) );
              ++_objectsLoaded;
          } else {
              System.out.println("Loading entity: " + entity);
          }
      }

      if ( null != _loadDetector ) {
          _loadDetector.onLoad(entity, id, state, propertyNames, types);
      }


      // State is decompressed in place before it is passed on to the base class.
      if ( entity instanceof BranoBexObject )
          compressiblePropertiesDecompress((BranoBexObject) entity, state, propertyNames );

      return super.onLoad(entity, id, state, propertyNames, types);
  }


  public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
  {
    boolean modified = false;

    if (entity instanceof BranoBexObject)
    {
      // Fill in 'Created' for new objects.
      BranoBexObject spo = (BranoBexObject) entity;

      if (log.isInfoEnabled()) {
        log.info("Saving " + spo.getClass().getSimpleName() + " " +
            (spo.hasName() ? spo.getName() : spo.getId()));
      }
      // Finds "created" by name and stops at the first match; only a null value is filled, so an
      // explicit creation date is kept.
      for(int i = 0 ; i < propertyNames.length ; i++)
      {
        if("created".equals(propertyNames[i]))
        {
          if(state[i] == null)
          {
            state[i] = new java.util.Date();
            modified = true;
          }
          break;
        }
      }
      //compress, but obey the compressible annotation
      compressiblePropertiesCompress(spo, propertyNames, state);
    } // if 

    // True only when created was filled in here.
    return modified;
  }
  
  public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState, String[] propertyNames, Type[] types)
  {
    /* In this method, we set the Modified field to the current timestamp
     * when we are writing to the database.
     */
    boolean modified=false;
    BranoBexObject spo;

    if (entity instanceof BranoBexObject)
    {
      spo = (BranoBexObject)entity;
      // modified is overwritten on every dirty flush, even when the caller already set it.
      for(int i=0; i < propertyNames.length; i++)
      {
        if("modified".equals(propertyNames[i])) 
        {
          currentState[i] = new java.util.Date();
          modified=true;
          break;
        }
      }  // for

      //compress, but obey the compressible annotation
      // json that differs from the stored json is new plain text, to be compressed again
      if (spo instanceof HistoricalCapture && previousState != null) {
        // Gives -1 when the entity has no "json" property, which skips the comparison.
        int json = Arrays.asList(propertyNames).indexOf("json");
        if (json >= 0 && !Objects.equals(currentState[json], previousState[json]))
          ((HistoricalCapture) spo).setCompressed(false);
      }
      // Runs after the timestamp and the compressed flag are set, so the cleared flag is in place
      // before compression.
      compressiblePropertiesCompress(spo, propertyNames, currentState);

    } 
    else
    {
      // Other entities are only logged and the method returns false, leaving their state
      // untouched.
      if(log.isInfoEnabled ()) 
        log.info("Flushing: " + entity);
    }

    return modified;

  }
  
}
