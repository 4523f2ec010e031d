/*
 * Keeps a fixed link from one schema's page data to the ApplicationObjectBean editing its
 * application, so attributes reached through getSchemaDTO can get back to that bean.
 */
package branobex.web.application;

import branobex.web.BaseDTO;

/**
 * A schema of the application being edited, as its edit page holds it.
 */
public class SchemaDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private final ApplicationObjectBean appObjectBean;

    public SchemaDTO(ApplicationObjectBean appObjectBean) {
        this.appObjectBean = appObjectBean;
    }

    /**
     * The bean editing the application the schema belongs to.
     */
    public ApplicationObjectBean getAppObjectBean() {
        return appObjectBean;
    }
}
