package branobex.accesshistory.model.configuration;

import java.util.Date;

import branobex.tools.GeneralException;

/********************************************************************************************************************
 *
 * Time-limited cache of a single object built by a subclass. Failures while building are kept and rethrown.
 *
 *********************************************************************************************************************/

public abstract class SimpleObjectCache<T>  {

  /**
   * Only set inside the synchronized block. It is read without the lock, so a caller may get the
   * old object while a build runs.
   */
  protected boolean isBuilding;

  private T cachedObject;
  private Date lastFetchDate;
  private GeneralException cachedException;

  /**
   * The default cache timeout milliseconds
   */
  protected static final long DEFAULT_CACHE_TIMEOUT_MS = 60000;

  /**
   * Constructor
   */
  public SimpleObjectCache() {
    isBuilding = false;
    cachedObject = null;
    lastFetchDate = null;
    cachedException = null;
  }

  /**
   * Method useful for allowing classes to override the timeout 
   * 
   * @return long
   */
  public long getTimeoutMs() {
    return DEFAULT_CACHE_TIMEOUT_MS;
  }

  /**
   * Abstract method that must be implemented be the subclass. This is the method used to build the object to cache
   *
   * @return an object to be cached
   * @throws GeneralException
   */
  protected abstract T buildObject()
  throws GeneralException;

  /**
   * This is the function to retrieve the object.
   *
   * @return the cached object, rebuilt if it has expired
   * @throws GeneralException
   */
  public T getObject()
  throws GeneralException {

    // A cached object is fresh while lastFetch + timeout is greater than now. With the default
    // 60000 ms, an object fetched at 1000 is returned until 61000, and at 61000 a rebuild starts.
    long timeoutMs = getTimeoutMs();

    Date now = new Date();
    // The fields are copied into locals so the checks below test one read of each field.
    T object = cachedObject;
    GeneralException exception = cachedException;
    Date lastFetch = lastFetchDate;

    // If we have a fetch date and a cached object and its less than its lifetime return the cached object
    if ( (exception == null) && (object != null) && (lastFetch != null) && ( lastFetch.getTime() + timeoutMs > now.getTime() ) ) {
      return object;
		}

    // If we are building that's enough, just return what we have.
    // The call the the buildObject() method may take time. Rather then forcing subsequent callers to wait,
    // let the builder work and return non-perfect answers. Eventually the thread building will set the
    // isBuilding flag to false and return.
    if ( (isBuilding) && ( object != null ) ) {
      return object;
    }

    // We only want the first thread that sees the conditions to rebuild the
    // object once to do the building. The rest of the threads will return what
    // is in the cache. We guarantee this by synchronizing and then retesting
    // around building the cached object. This ensures that the buildObject()
    // (which can be costly) is only called once
    synchronized (this) {

      // Read again under the lock, since another thread may have rebuilt while this one waited.
      lastFetch = lastFetchDate;

      // We may have built the cache while another thread was holding the lock (in which case keep the same object)
      if ((cachedObject != null) && (lastFetch != null) && ( lastFetch.getTime() + timeoutMs > now.getTime() ) ) {
        return cachedObject;
      }
      isBuilding = true;
      try {
        cachedObject = buildObject();
        // The date is stamped even when buildObject returns null. A null object never passes the
        // freshness checks, so the next call builds again.
        lastFetchDate = new Date();  // we had to go get it even if null
        cachedException = null;
        return cachedObject;

      } catch (Exception e) {
        // Other exceptions are wrapped so callers only ever see a GeneralException.
        if (e instanceof GeneralException) {
          // The stored exception makes the unlocked check at the top skip the cached object until
          // a build succeeds.
          cachedException = (GeneralException)e;
        }
        else {
          cachedException = new GeneralException(e);
        }

        throw cachedException;

      } finally {
        // Cleared on success and on failure, so a finished build is never still seen as running.
        isBuilding = false;
      }
    }
  }

  
}
