/*
 * Carries an object's id and name as a suggestion result; building from an object sets both name
 * fields from getName, so they match until a setter changes one.
 */
package branobex.service.suggest;

import branobex.object.BranoBexObject;
import branobex.service.BaseDTO;

public class SuggestDTO extends BaseDTO
{
    String _displayName;
    String _name;

    public SuggestDTO() 
    {
        // The cast picks the BaseDTO constructor taking a String, giving a null id.
        super((String)null);
    }
    
    public SuggestDTO(BranoBexObject obj) 
    {
        super(obj.getId());

        _name = obj.getName();
        _displayName = obj.getName();
    }

    public String getDisplayName() 
    {
        return _displayName;
    }

    public void setDisplayName(String s) 
    {
        _displayName = s;
    }

    public String getName() 
    {
        return _name;
    }

    public void setName(String s) 
    {
        _name = s;
    }
}
