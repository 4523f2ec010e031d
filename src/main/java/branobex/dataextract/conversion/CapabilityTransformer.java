/*
 * Turns a collection of capabilities into an ImageValueList of objects that each hold an "id" and
 * a "name" string. The entries are ordered by capability name. The nested comparator sets that
 * order, and transformProperty sorts a stream copy of the input before building one entry per
 * capability. Input that is not a collection, or a collection with no elements, gives null instead
 * of a list.
 */
package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueString;
import branobex.object.Capability;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Converts a collection of capabilities into a list of id/name objects,
 * sorted by capability name.
 */
public class CapabilityTransformer implements ExtractedPropertyTransformer{

    private static class CapabilityComparator implements Comparator<Capability> {

        @Override
        public int compare(Capability o1, Capability o2) {
            // Names must be non-null. String.compareTo is case-sensitive, so "Zeta" sorts before
            // "alpha".
            return o1.getName().compareTo(o2.getName());
        }

    }

    @Override
    public Object transformProperty(
            ExtractedPropertyTransformer.TransformationContext transformationContext,
            Object capabilities) throws GeneralException {
                
        List<ImageValueObject> newImageList = null;
        
        CapabilityComparator comparator = new CapabilityComparator();
        
         if ( capabilities instanceof Collection<?> ) {
             
             // Unchecked cast: every element is assumed to be a Capability, and any other type
             // fails when the comparator runs.
             Collection<Capability> caps = (Collection<Capability>) capabilities;
             
             // Sorting a stream copy leaves the caller's collection in its original order.
             Collection<Capability> sortedCapabilities = caps.stream().sorted(comparator).collect(Collectors.toList());

             for ( Capability capability : Util.safeIterable(sortedCapabilities) ) {
             
                 // The list is created only for the first capability, so an empty collection
                 // leaves it null.
                 if (newImageList == null ) {
                    newImageList = new ArrayList<>();
                 }
                 
                 ImageValueObject iVo = new ImageValueObject();
                 ImageValueString iVID = new ImageValueString( capability.getId());
                 ImageValueString iVName = new ImageValueString( capability.getName());
                 
                 iVo.put("id", iVID);
                 iVo.put("name", iVName);
                 newImageList.add(iVo);
                     
             }
         
         }

         ImageValueList newImageValue = null;
         
         if ( newImageList != null ) {
             newImageValue = new ImageValueList(newImageList);
         }
         
         return newImageValue;
    }
        
}
