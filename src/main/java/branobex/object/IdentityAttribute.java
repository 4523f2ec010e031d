/*
 * Marks an object attribute as an identity attribute for XML mapping.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;

@XMLClass()
public class IdentityAttribute extends ObjectAttribute
{

	public IdentityAttribute()
	{
	    super();
	}
}
