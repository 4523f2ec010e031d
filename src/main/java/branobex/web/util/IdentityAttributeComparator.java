/*
 * Sorts identity attributes by testing each rule in turn: firstname, lastname, email and manager
 * lead in that order, then standard attributes, then system ones.
 */
package branobex.web.util;

import java.util.Comparator;

import branobex.object.ObjectAttribute;

/**
 * Orders identity attributes with firstname, lastname, email and manager
 * first, then standard attributes, then system attributes.
 */
public class IdentityAttributeComparator
    implements Comparator<ObjectAttribute> {

  public IdentityAttributeComparator() {
  }

  @Override
  public int compare(final ObjectAttribute o1, final ObjectAttribute o2) {
    int ret = 0;
    // The first matching test decides, so email versus lastname reaches the o2 lastname test and
    // returns 1, placing lastname first.
    if(o1.getName().equals("firstname")) 
        ret = -1;
    else
    if(o2.getName().equals("firstname")) 
        ret = 1;
    else
    if(o1.getName().equals("lastname")) 
        ret = -1;
    else
    if(o2.getName().equals("lastname")) 
        ret = 1;
    else
    if(o1.getName().equals("email")) 
        ret = -1;
    else
    if(o2.getName().equals("email")) 
        ret = 1;
    else
    if(o1.getName().equals("manager")) 
        ret = -1;
    else
    if(o2.getName().equals("manager")) 
        ret = 1;
    else
    if(o1.isStandard() && !o2.isStandard()) 
        ret = -1;
    else
    if(o2.isStandard() && !o1.isStandard()) 
        ret = 1;
    else
    if(o1.isSystem() && !o2.isSystem()) 
        ret = -1;
    else
    if(o2.isSystem() && !o1.isSystem()) 
        ret = 1;
    // Zero when no rule separates them, so such attributes count as equal.
    return ret;
  }
}
