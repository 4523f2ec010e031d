package branobex.persistence;

import java.sql.Types;
import java.util.Iterator;

import org.hibernate.LockMode;
import org.hibernate.LockOptions;

/**
 * Extended version of the MySQL5InnoDBDialect to 
 * handle upgrade-nowait locks. 
 */
public class MySQL5InnoDBDialect extends org.hibernate.dialect.MySQL5InnoDBDialect {
	
    /** Default constructor, maps CHAR columns up to 254 characters to char($l) */
    public MySQL5InnoDBDialect() {
        super();
        // CHAR lengths up to 254 map to char(n); longer ones keep the parent's mapping.
        registerColumnType(Types.CHAR, 254, "char($l)");
    }

	/**
	 * {@inheritDoc}
	 * To support upgrade-nowait locks:
	 * Have we found any locks which have upgrade-nowait?
	 * else have we found any locks which have upgrade? 
	 * else no upgrade lock!
	 * 
	 * @see org.hibernate.dialect.Dialect#getForUpdateString(java.lang.String, 
	 * org.hibernate.LockOptions)
	 */
    @Override
	public String getForUpdateString(String aliases, LockOptions lockOptions) {
    	LockMode lm = lockOptions.getLockMode();
    	//Did we find a upgrade lock?
    	boolean foundUpg = (LockMode.UPGRADE.equals(lm) || LockMode.PESSIMISTIC_WRITE.equals(lm));
    	
    	//Did we find a upgrade NOWAIT lock?
    	boolean foundNoWaitUpg = (LockMode.UPGRADE_NOWAIT.equals(lm));
    	
    	//Check the lock modes set on the individual aliases
    	Iterator iter = lockOptions.getAliasLockIterator();

    	// Alias modes only ever set flags; a weaker alias mode never clears one set earlier.
    	while (iter.hasNext()) {
    		java.util.Map.Entry entry = (java.util.Map.Entry) iter.next();
    		lm = (LockMode) entry.getValue();

    		if (LockMode.UPGRADE.equals(lm) || LockMode.PESSIMISTIC_WRITE.equals(lm)) {
    			foundUpg = true;
    		} else if (LockMode.UPGRADE_NOWAIT.equals(lm)) {
    			foundNoWaitUpg = true;
    		}
    	}
    	
    	// One NOWAIT alias makes the whole statement NOWAIT, even if the default or other aliases
    	// ask only for a plain upgrade.
    	if (foundNoWaitUpg) {//Wins over regular upgrade
    		return getForUpdateNowaitString(aliases);
    	} else if (foundUpg) {
    		return getForUpdateString(aliases);
    	} else {
    		// With no upgrade mode anywhere, the parent dialect's clause is used.
    		return super.getForUpdateString(aliases, lockOptions);
    	}
    }

}
