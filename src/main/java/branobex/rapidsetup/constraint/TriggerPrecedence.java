package branobex.rapidsetup.constraint;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.tools.Util;

public class TriggerPrecedence {

    /**
     * Returns the business processes whose triggers must be checked before the given one,
     * or an empty list if there are none or the process is unknown.
     */
    public static List<String> getOrderedCheckFirstList(String businessProcess) {
        List<String> checkFirstList = null;
        if ( Util.isNotNullOrEmpty(businessProcess) )
            checkFirstList = orderedCheckFirstList.get(businessProcess);
        // Null or empty names and unknown processes both yield an immutable empty list.
        if ( checkFirstList == null )
           return Collections.emptyList();
        return checkFirstList;
    }

    private static Map<String,List<String>> orderedCheckFirstList;
    static{
        orderedCheckFirstList = new HashMap<String, List<String>>();
        // Leaver has top precedence, so nothing is checked before it.
        orderedCheckFirstList.put("leaver", Collections.<String>emptyList());
        orderedCheckFirstList.put("joiner", Arrays.asList("leaver"));
        // Mover checks leaver triggers first, then joiner; list order is check order.
        orderedCheckFirstList.put("mover", Arrays.asList("leaver","joiner"));
    }

}
