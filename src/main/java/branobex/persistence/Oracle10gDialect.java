package branobex.persistence;

import java.sql.Types;
import java.util.Iterator;
import java.util.Map;

import org.hibernate.LockMode;
import org.hibernate.LockOptions;

import branobex.tools.Util;

/**
 * Oracle 10g dialect with adjusted row lock clauses.
 */
public class Oracle10gDialect extends org.hibernate.dialect.Oracle10gDialect {

	public Oracle10gDialect() {
		super();
		// CHAR columns up to 254 long map to char(n).
		registerColumnType(Types.CHAR, 254, "char($l)");
	}

	@Override
	public String getForUpdateString(String aliases, LockOptions lockOptions) {
		// Upgrade and pessimistic write locks, on the options or on any alias, use the
		// aliased FOR UPDATE clause; UPGRADE_NOWAIT uses the NOWAIT form.
		boolean doUpgrade = LockMode.UPGRADE.equals(lockOptions.getLockMode()) || LockMode.PESSIMISTIC_WRITE.equals(lockOptions.getLockMode());
		boolean doNoWait = LockMode.UPGRADE_NOWAIT.equals(lockOptions.getLockMode());
		Iterator iter = lockOptions.getAliasLockIterator();
		while (iter.hasNext()) {
			Map.Entry e = (Map.Entry) iter.next();
			LockMode lm = (LockMode) e.getValue();
			if (LockMode.UPGRADE.equals(lm) || LockMode.PESSIMISTIC_WRITE.equals(lm)) {
				doUpgrade = true;
				continue;
			}
			if (LockMode.UPGRADE_NOWAIT.equals(lm)) {
				doNoWait = true;
			}
		}
		// NOWAIT wins when any lock asks for it, even if others ask for a plain upgrade; with
		// neither, the superclass builds the clause.
		return (doNoWait ? getForUpdateNowaitString(aliases) : (doUpgrade ? getForUpdateString(aliases) : super.getForUpdateString(aliases, lockOptions)));
	}

	@Override
	@SuppressWarnings("rawtypes")
	public String applyLocksToSql(String sql, LockOptions aliasedLockModes, Map keyColumnNames) {
		String lockedSql = super.applyLocksToSql(sql, aliasedLockModes, keyColumnNames);
		// With a PESSIMISTIC_WRITE lock, no key column names and no aliases,
		// the trailing characters of the lock clause are cut off.
		if (Util.isEmpty(keyColumnNames) && aliasedLockModes.getLockMode().equals(LockMode.PESSIMISTIC_WRITE)) {
			Iterator itr = aliasedLockModes.getAliasLockIterator();
			boolean hasAliases = false;
			while (itr != null && itr.hasNext()) {
				Map.Entry entry = (Map.Entry) itr.next();
				if (entry != null) {
					hasAliases = true;
					String alias = (String) entry.getKey();
				}
			}
			// The overridden getForUpdateString is used here, so the suffix matched is the clause
			// this dialect itself produces for the same options.
			if (!hasAliases && lockedSql.endsWith(getForUpdateString("", aliasedLockModes))) {
				// Only the last three characters are dropped, and only when nothing names an
				// alias.
				lockedSql = lockedSql.substring(0, lockedSql.length() - 3);
			}
		}
		return lockedSql;
	}
}
