package branobex.fam.model;

public class ScimRight extends FAMObject {

	/**
	 * Package-private, so other classes in branobex.fam.model can read it directly.
	 */
	String _displayName;
	
	public ScimRight()
    {
		//Invoke parent constructor
		super();
    }

	public String getDisplayName()
    {
        return _displayName;
    }

    public void setDisplayName(String displayName)
    {
        _displayName = displayName;
    }
	
	
}
