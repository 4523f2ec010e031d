/*
 * Builds a tree of filter nodes that becomes a Filter matching identities against the requesting
 * identity's own attribute values. Nodes with an operation are groups whose children's filters are
 * joined by or/and, while nodes without one are leaves that compare a single named attribute.
 * Children serialize inline as an unqualified list.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

 @XMLClass
 public class IdentityAttributeFilterControl
 
 {
     private String operation;
     /**
      * Read only when operation is set; each child contributes exactly one sub-filter.
      */
     private List<IdentityAttributeFilterControl> children;
     private String name;
     private String displayName;
     private boolean isSelectable;
     private boolean isLeafAttribute;
     private boolean isGrouping;

     public IdentityAttributeFilterControl() {
         super();
     }

     @XMLProperty
     public String getOperation() {
         return operation;
     }

     public void setOperation(String operation) {
         this.operation = operation;
     }

     public boolean isGrouping()
     {
         // Any non-null operation, even one other than "or" or "and", makes the node a group.
         return (operation != null);
     }

     // grouping is derived from the operation, so there is nothing to set
     public void setGrouping(boolean isGrouping)
     {

     }

     public boolean isLeafAttribute()
     {
         return (operation == null);
     }

     // leaf state is derived from the operation, so there is nothing to set
     public void setLeafAttribute()
     {

     }

     @XMLProperty(mode=SerializationMode.INLINE_LIST_UNQUALIFIED)
     public List<IdentityAttributeFilterControl> getChildren() {
         return children;
     }

     public void setChildren(List<IdentityAttributeFilterControl> children) {
         this.children = children;
     }

     @XMLProperty
     public String getName() {
         return name;
     }

     public void setName(String name) {
         this.name = name;
     }

     @XMLProperty
     public String getDisplayName() {
         return displayName;
     }

     public void setDisplayName(String displayName) {
         this.displayName = displayName;
     }

     public boolean isSelectable() {
         return isSelectable;
     }

     public void setSelectable(boolean isSelectable) {
         this.isSelectable = isSelectable;
     }

     public Filter getFilter(Identity requester)
     {
         // Used only on the leaf branch when the requester has a value.
         ObjectConfig identityConfig = ObjectConfig.getObjectConfig(Identity.class);
         Filter myFilter;

         if (this.isGrouping()) {
             List<Filter> subFilters = new ArrayList<Filter>();
             // Recursion runs depth first; a grouping node needs a non-null children list, and an
             // empty one passes an empty list to Filter.or or Filter.and.
             for (IdentityAttributeFilterControl child : this.children)
             {
                 subFilters.add(child.getFilter(requester));
             }
             // The match is case-sensitive, so "OR" or any other string falls through to and.
             if (this.operation.equals("or"))
             {
                 myFilter = Filter.or(subFilters);
             }
             else
             {
                 //default to and
                 myFilter = Filter.and(subFilters);
             }

         } else {
             // A leaf compares the requester's own value, so name "department" with requester
             // value "Sales" gives eq("department", "Sales").
             Object requesterValue = requester.getAttribute(this.getName());

             if ( requesterValue == null )
             {
                 // When the requester lacks the value, matches must lack it too.
                 myFilter = Filter.isnull(this.getName());
             }
             else
             {
                 ObjectAttribute attributeDef = identityConfig.getObjectAttribute(this.getName());

                 // Collections are tested before the attribute type, so a multi-valued value
                 // always becomes containsAll whatever its definition says.
                 if (requesterValue instanceof Collection)
                 {
                     myFilter = Filter.containsAll(this.getName(), (Collection) requesterValue);
                 }
                 else if (BaseAttributeDefinition.TYPE_IDENTITY.equals(attributeDef.getType()))
                 {
                     // Identity-typed attributes compare the referenced identity's name, so
                     // "manager" becomes "manager.name"; the value must be a String or the cast
                     // throws.
                     myFilter = Filter.eq(this.getName() + ".name", (String) requesterValue);
                 }
                 else if ("boolean".equals(attributeDef.getType()))
                 {
                     // Boolean values pass uncast and are keyed by the definition's name rather
                     // than this node's.
                     myFilter = Filter.eq(attributeDef.getName(), requesterValue);
                 }
                 else {
                     // Every other type requires a String value.
                     myFilter = Filter.eq(this.getName(), (String) requesterValue);
                 }
             }

         }
         return myFilter;
     }
 }
