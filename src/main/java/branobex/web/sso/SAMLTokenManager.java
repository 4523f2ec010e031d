package branobex.web.sso;

import java.time.Instant;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.IncrementalObjectIterator;
import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.SAMLToken;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Stores, looks up and removes SAMLToken ids in the database,
 * each with an expiration date.
 */
public class SAMLTokenManager {

    private static final long serialVersionUID = 1L;
    //Default and maximum token
    //lifetimes in seconds.
    public static final long DEFAULT_TTL = 3600;
    /**
     * Twelve hours, the furthest ahead an expiration may be set.
     */
    public static final long MAX_TTL = 43200;

    /** The database connection. */
    BranoBexContext _context;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Constructor
     *
     * @param context an initilized Branobex context
     */
    public SAMLTokenManager(BranoBexContext context) {
        _context = context;
    }

    /**
     * Looks up the id in the database. An expired token is
     * removed from the database.
     * @param id SAMLTokens id
     * @return the id if a token exists and has not expired, null otherwise
     */
    public String getId(String id){
        String tokenXML = null;
        SAMLToken token = null;

        if(Util.isNullOrEmpty(id)){
            log.debug("Requested id is null.");
        }else{
            try{
                //Attempt to get the object from database.
                token = _context.getObjectById(SAMLToken.class,id);
                //make sure the token has not expired
                if(null != token){
                    // An expired token is deleted on lookup, so a second lookup for the same id
                    // finds nothing.
                    if(tokenExpired(token.getExpiration())){
                        //Expired, remove it and return null.
                        log.debug("Token has expired for id [" + id + "]. Removing from database.");
                        removeToken(token);
                    }else{
                        log.debug("id [" + id + "] found in cache and has not expired.");
                        // The passed id itself is returned, not data from the token.
                        tokenXML = id;
                    }
                }else{
                    log.debug("id [" + id + "] was not found in the database.");
                }
            }catch(GeneralException ge){
                // Lookup or removal failures are logged and the method returns null, the same as a
                // missing token.
                log.error(ge);
            }
        }
        return tokenXML;
    }

    /**
     * Checks passed date versus UTC now to determine
     * if this token has expired.
     * @param expiration a Date object of the time of expiration
     * @return a boolean true if expired, false otherwise.
     */
    private boolean tokenExpired(Date expiration){
        Instant expireDate = expiration.toInstant();
        Instant nowUTC = Instant.now();
        log.debug("Current time (UTC) - " + nowUTC + ", expiration date (UTC) - " + expireDate);
        // A token whose expiration equals the current instant is still valid; it expires only
        // strictly after that moment.
        return expireDate.isBefore(nowUTC);
    }

    /**
     * Saves a SAMLToken with the passed id. A missing, past or too
     * distant expiration date is replaced by now plus DEFAULT_TTL.
     * @param id SAMLTokens id string
     * @param expiration Token expiration date
     */
    public void putId(String id, Date expiration){
        Date tokenExpiration = expiration;
        if(Util.isNullOrEmpty(id)){
            log.debug("Unable to cache null or empty id.");
        }else{
            Instant expirationDate = null;
            Instant nowUTC         = Instant.now();
            if(null != tokenExpiration){
                expirationDate = tokenExpiration.toInstant();
            }
            // An expiration is kept only if it lies between now and now plus MAX_TTL; e.g. one 13
            // hours ahead exceeds 43200 seconds and becomes now plus 3600 seconds.
            if(null == expirationDate ||
                    expirationDate.isBefore(nowUTC) ||
                    expirationDate.isAfter(nowUTC.plusSeconds(MAX_TTL))){
                log.debug("Expiration date [" + expirationDate + "] (UTC) is either null or before now [" +
                    nowUTC + "] or more than 24 hours in advance.\n" +
                    "Setting default date of 60 minutes in the future.");
                // A past or missing date never reaches the database, so a stored token always
                // starts with a lifetime of at most 12 hours.
                tokenExpiration = Date.from(nowUTC.plusSeconds(DEFAULT_TTL));
            }
            SAMLToken token = new SAMLToken(id,tokenExpiration);
            try {
                log.debug("Adding id [" + id + " to database with expiration date (UTC) " + tokenExpiration);
                _context.saveObject(token);
                // Save failures are only logged, so callers cannot tell whether the id was stored.
                _context.commitTransaction();
            } catch (GeneralException gen) {
                log.error("Exception while saving SAMLToken with id ["+id+"]", gen);
            }
        }

    }

    //Remove the SAMLToken object
    //Use with Caution!
    public void removeId(String id){
        SAMLToken token = null;
        if(Util.isNullOrEmpty(id)){
            log.error("Requested id is null.");
        }else{
            try{
                //Attempt to get the object from database.
                token = _context.getObjectById(SAMLToken.class,id);
                if(null != token){
                    log.debug("Removing id [" + id + "] from the database.");
                    removeToken(token);
                }else{
                    log.debug("id [" + id + "] was not found in the database.");
                }
            }catch(GeneralException ge){
                log.error(ge);
            }
        }
    }

    /**
     * Function which handles the actual deletion and cleanup
     * of tokens.
     * @param token the SAMLToken object as a database object
     * @throws GeneralException if anything breaks during the deletion
     *                          of a token.
     */
    private void removeToken(SAMLToken token) throws GeneralException{
        if(null != token){
            // The removal is committed before decache so that the deleted object is not left
            // cached in the session.
            _context.removeObject(token);
            _context.commitTransaction();
            _context.decache(token);
        }else{
            // Callers in this class always pass a non-null token, so this throw only guards other
            // callers.
            throw new GeneralException("Unable to remove null token.");
        }
    }

    /**
     * Removes expired tokens from the database.
     * @return the number of tokens deleted from the database
     * @throws GeneralException if anything goes wrong during the deletion
     *                          of a token.
     */
    public int clearExpiredTokens() throws GeneralException{
        //Get current date, search the SAMLToken table
        //and get all entries in that table that has expiration < now
        Date now = Date.from(Instant.now());
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.lt("expiration",now));
        // The iterator loads tokens in batches, so the session can be committed and decached while
        // looping without losing its place.
        IncrementalObjectIterator<SAMLToken> tokenIter = new IncrementalObjectIterator<>(_context, SAMLToken.class, ops);
        int numberOfTokensRemoved = 0;
        if (Util.isEmpty(tokenIter)){
            log.debug("No expired SAMLTokens found.");
            return numberOfTokensRemoved;
        }

        while (tokenIter.hasNext()){
            SAMLToken token = tokenIter.next();
            // The query used an earlier "now", so each token is checked again against the current
            // time before removal.
            if(null != token && tokenExpired(token.getExpiration())){
                //delete these tokens.
                _context.removeObject(token);
                numberOfTokensRemoved++;
                log.debug("removed SAMLToken for id: " + token.getId());
            }
            //commit and decache after every 20 tokens iterated and after the last one
            if(tokenIter.getCount() % 20 == 0 || tokenIter.getCount() == tokenIter.getSize()){
                _context.commitTransaction();
                _context.decache();
            }
        }
        log.debug("Total number of tokens processed: " + numberOfTokensRemoved);
        return numberOfTokensRemoved;
    }

    private static Log log = LogFactory.getLog(SAMLTokenManager.class);

}
