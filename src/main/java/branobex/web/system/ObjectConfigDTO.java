/*
 * Base of the DTOs that edit an ObjectConfig. It keeps the source config's name so that commit
 * refuses to write into a differently named config. It also gives subclasses the thread's context
 * and lookup and replace helpers over lists of DTOs keyed by uid. This commit only performs the
 * name check and writes nothing itself.
 */
package branobex.web.system;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;
import branobex.web.BaseDTO;

/**
 * The editable form of an ObjectConfig. Subclasses hold the parts of the
 * config a page edits, as lists of DTOs told apart by their uid, and write
 * them back in {@link #commit(ObjectConfig)}.
 */
public class ObjectConfigDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * The name of the config the DTO was made from.
     */
    private final String _name;

    public ObjectConfigDTO(ObjectConfig src) {
        super();
        _name = src.getName();
    }

    /**
     * Saves the pending changes back to the config. The config must be the
     * one the DTO was made from, by name.
     */
    public void commit(ObjectConfig config) throws GeneralException {
        if (config == null)
            throw new GeneralException("No ObjectConfig to commit to");
        // For example, a DTO made from config "A" refuses to commit to config "B"; a null config
        // is refused before the names are compared.
        if (_name != null && !_name.equals(config.getName()))
            throw new GeneralException("Cannot commit the changes to ObjectConfig '" + _name
                    + "' to ObjectConfig '" + config.getName() + "'");
    }

    /**
     * The context of this thread.
     */
    protected BranoBexContext getContext() throws GeneralException {
        return BranoBexFactory.getCurrentContext();
    }

    /**
     * The DTO in the list with the uid, or null.
     */
    protected <T extends BaseDTO> T find(List<T> list, String uid) {
        // A null list or uid gives null; uids are compared with equals, and the first match wins.
        if (list != null && uid != null) {
            for (T dto : list) {
                if (uid.equals(dto.getUid()))
                    return dto;
            }
        }
        return null;
    }

    /**
     * Put the DTO in the place of the one in the list with its uid; a DTO
     * with a new uid is added at the end.
     */
    protected <T extends BaseDTO> void replace(List<T> list, T neu) {
        // Only the first DTO with the same uid is replaced. The list, every uid in it and neu's
        // uid must be non-null, or a NullPointerException is thrown.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUid().equals(neu.getUid())) {
                list.set(i, neu);
                return;
            }
        }
        list.add(neu);
    }
}
