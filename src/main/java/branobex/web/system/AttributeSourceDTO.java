package branobex.web.system;

import branobex.object.Application;
import branobex.object.AttributeSource;
import branobex.object.Rule;
import branobex.tools.GeneralException;
import branobex.web.BaseDTO;

/**
 * Simple named JSF bean that represents an AttributeSource.
 * 
 *
 * @ignore
 * For now, the attribute sources are managed outside of the
 * normal ObjectConfig management framework.  They are really first
 * class objects so it might be nice to edit them using ObjectConfigDTO
 * rather than this static DTOs.
 */
public class AttributeSourceDTO extends BaseDTO {

    String _name;
    String _application;
    String _rule;
    
    /**
     * Construction from a persistent object.
     */
    public AttributeSourceDTO(AttributeSource src) {
        // The name is copied as is; only the setters pass values through trim.
        _name = src.getName();

        Application app = src.getApplication();
        // Only ids are kept. A source with no application or rule leaves that field null.
        if (app != null)
            _application = app.getId();

        Rule rule = src.getRule();
        if (rule != null)
            _rule = rule.getId();
    }
    
    /**
     * Simple copy constructor.
     */
    public AttributeSourceDTO(AttributeSourceDTO src) {
        _name = src.getName();
        _application = src.getApplication();
        _rule = src.getRule();
    }

    public String getApplication() {
        return _application;
    }

    public void setApplication(String s) {
        this._application = trim(s);
    }

    public String getName() {
        return _name;
    }

    public void setName(String s) {
        this._name = trim(s);
    }

    public String getRule() {
        return _rule;
    }

    public void setRule(String s) {
        this._rule = trim(s);
    }


    /**
     * Convert back to the persistent model.
     */
    public AttributeSource convert() throws GeneralException {

        // Each call builds a new AttributeSource rather than updating the one this DTO was made
        // from. The application and rule are looked up again from the stored ids.
        AttributeSource attsrc = new AttributeSource();
        attsrc.setName(_name);
        attsrc.setApplication(resolveById(Application.class, _application));
        attsrc.setRule(resolveById(Rule.class, _rule));
        return attsrc;
    }


}
