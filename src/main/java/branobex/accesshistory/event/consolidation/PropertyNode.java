/*
 * Holds a required property name together with its ChangeDetail, with both fixed at construction.
 */
package branobex.accesshistory.event.consolidation;

import branobex.tools.Util;

public class PropertyNode {

    private final String name;
    private final ChangeDetail changeDetail;

    public PropertyNode(final String name, final ChangeDetail changeDetail) {

        // Construction fails fast with IllegalArgumentException if the name is rejected by
        // Util.isNullOrEmpty or the detail is null, so the getters never return null.
        if(Util.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("Name is a required value.");
        }

        if(changeDetail == null) {
            throw new IllegalArgumentException("The change detail information is required.");
        }

        this.name = name;
        this.changeDetail = changeDetail;
    }

    public String getName() {
        return this.name;
    }

    public ChangeDetail getChangeDetail() {
        return this.changeDetail;
    }

}
