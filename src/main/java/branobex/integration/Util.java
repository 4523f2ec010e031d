package branobex.integration;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Util
{
    public Util()
    {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Threads
    //
    
    /**
     * Convenience for causing the current thread to sleep.
     * Eats the InterruptedException. 
     */
    public static void sleep(int millis) {

        try {
            // The interrupt is swallowed, so the thread's interrupted status is left cleared after
            // an early wake-up.
            Thread.sleep(millis);
        }
        catch (InterruptedException e) {
        }
    }
    
    /**
     * Return a unique identifier: a random UUID without dashes.
     */
    public static String uuid() {
        String uuid = UUID.randomUUID().toString();
        // Leaves 32 hex characters.
        uuid = uuid.replaceAll("-", "");
        return uuid;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // System Info
    //
    
    /**
     * Get the hostName of the localhost... 
     * The iiq.hostname system property takes precedence when set.
     *
     * @return the hostname of this server if we can get it.
     */
    public static String getHostName() {
        String hostName = null;
        try {
            hostName = System.getProperty("iiq.hostname");
            // An empty property counts as unset and falls back to the local host lookup. If the
            // lookup fails, "????" is returned instead of null.
            if ( ( hostName == null ) || ( hostName.length() == 0) ) {
                InetAddress address = InetAddress.getLocalHost();
                hostName = address.getHostName();
            }
        } catch (UnknownHostException e) {
            //Ignore
        }
        if ( hostName == null ) {
            hostName = "????";
        }
        return hostName;
    }
    
    
    //////////////////////////////////////////////////////////////////////
    //
    // Equals
    //
    
    /**
     * Null safe equals.
     *
     * @param  o1 The first object.
     * @param  o2 The second object.
     *
     * @return True if both non-null and equal.
     */
    public static boolean nullSafeEq(Object o1, Object o2) {
        return nullSafeEq(o1, o2, false);
    }

    /**
     * Null safe equals with null ordering set. If nullsEq is true and both o1 and o2 are null,
     * return true.
     *
     * @param  o1       The first object.
     * @param  o2       The second object.
     * @param  nullsEq  True if null = null.
     *
     * @return True if both non-null and equal or both null and nullsEq.
     */
    public static boolean nullSafeEq(Object o1, Object o2, boolean nullsEq) {
        boolean result;

        // Without nullsEq, two nulls are not equal. A null o1 with a non-null o2 is never equal.
        if (nullsEq && (null == o1) && (null == o2)) {
            result = true;
        } else if (null != o1) {
            result = o1.equals(o2);
        } else {
            result = false;
        }
        return result;
    }

    public static int nullSafeCompareTo(String o1, String o2) {
        int value;

        if ((null == o1) && (null == o2)) {
            value = 0;
        } else if ((null == o1) && (null != o2)) {
            // A null o1 sorts after any non-null value, and a null o2 sorts before it. The
            // extremes are used instead of 1 and -1, so callers should test only the sign.
            value = Integer.MAX_VALUE;
        } else if ((null != o1) && (null == o2)) {
            value = Integer.MIN_VALUE;
        } else {
            value = o1.compareTo(o2);
        }
        return value;
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Random
    //
    
    public static int rand(int low, int high) {
        // A new Random is created on each call. high must not be below low, or nextInt gets a
        // non-positive bound and throws. rand(3, 5) gives a range of 3, so the result is 3, 4 or
        // 5.
        Random r = new Random();
        int range = (high-low) + 1;
        int rval = r.nextInt(range);
        return rval + low;
    }
    

    //////////////////////////////////////////////////////////////////////
    //
    // Map Utilities
    //
    
    /**
     * Get a String value of a Map Entry.
     */
    public static String getString(Map map, String name) {
        String value = null;
        if (null != map) {
            Object o = map.get(name);
            if (null != o) {
                value = o.toString();
            }
        }
        return value;
    }
    
    public static boolean getBoolean(Map map, String name) {
        boolean value = false;
        if (null != map) {
            Object o = map.get(name);
            if (null != o) {
                value = otob(o);
            }
        }
        return value;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Conversions
    //
    
    /**
     * Convenience for handling "null".
     */
    public static String getString(String s) {
        String s2 = null;
        if (null != s && s.length() > 0) {
            // The literal text "null" and the empty string both become null.
            if ("null".equals(s))
                s2 = null;
            else
                s2 = s;
        }
        return s2;
    }
    
    public static int atoi(String a) {
        int value = 0;
        if (null != a && a.length() > 0) {
            try {
                // Only the whole-number part is kept: "12.9" gives 12. A leading dot (dot == 0) is
                // not stripped, so ".5" fails to parse and gives 0.
                int dot = a.indexOf('.');
                if (dot > 0)
                    a = a.substring(0, dot);
                value = Integer.parseInt(a);
            } catch (NumberFormatException e) {
                // bad
            }
        }
        return value;
    }

    public static int atoi(String a, int def) {
        int value = def;
        if (null != a && a.length() > 0) {
            try {
                // Unlike atoi(String), decimals are not cut off here, so "12.9" returns def.
                value = Integer.parseInt(a);
            } catch (NumberFormatException e) {
                // bad
            }
        }
        return value;
    }

    public static long atol(String a) {
        long value = 0;
        if (null != a) {
            try {
                value = Long.parseLong(a);
            } catch (NumberFormatException e) {
                // bad
            }
        }
        return value;
    }

    public static float atof(String a) {
        float value = 0;
        if (null != a) {
            try {
                value = Float.parseFloat(a);
            } catch (NumberFormatException e) {
                // bad
            }
        }
        return value;
    }

    public static boolean atob(String a) {
        boolean value = false;
        if (null != a) {
            try {
                value = Boolean.parseBoolean(a);
            } catch (Exception e) {
                // bad
            }
        }
        return value;
    }

    public static String otoa(Object o) {
        return (null != o) ? o.toString() : null;
    }

    public static boolean otob(Object o) {
        boolean b = false;
        if (null != o) {
            if (o instanceof Boolean)
                b = (((Boolean)o).booleanValue());
            else
                b = o.toString().equalsIgnoreCase("true");
        }
        return b;
    }
    /**
     * @param src
     *            a string which could possibly contain whitespace characters at
     *            its end.
     * @return a string which has the same content as src, but has the
     *         whitespace characters on the right of src removed, or null if
     *         src is null, empty or only whitespace.
     *         Whitespace, for the purpose of this method, is defined to be by
     *         either Character.isSpaceChar(c) or c == '\n' or c == '\r'.
     */
    public static String trimWhitespace(String src) {
        String dest = null;
        if (src != null) {
            // Walks back from the end while characters are spaces or line breaks. "ab \n" gives
            // "ab"; a string made only of these characters leaves i at -1 and returns null.
            int i = src.length() - 1;
            while (i >= 0) {
                char c = src.charAt(i);
                if (Character.isSpaceChar(c) || c == '\n' || c == '\r') {
                    i--;
                } else {
                    break;
                }
            }
            if (i >= 0) {
                dest = src.substring(0, i + 1);
            }
        }
        return dest;
    }

    /**
     * @param src
     *            a string which could possibly contain space characters.
     * @return a new string which has the same content as src, but with all
     *         space characters removed.
     *
     */
    public static String deleteWhitespace(String src) {
        String dest = null;

        if (src != null) {
            dest = "";
            // Only the ' ' character is removed; tabs and line breaks stay in the result.
            String[] b = src.split(" ");
            for(int i=0; i< b.length;i++){
                if(b[i]!=null){
                    dest+=b[i];
                }
            }
        }
        return dest;
    }

    /**
     * @param str
     *            a string which could possibly contain multiple whitespace characters.
     * @return a new string which has the original content and multiple whitespace characters
     *          replaced by a single whitespace character.
     * @info Creates a new blank string, assigns values character by character to newString.
     */
    public static String compressWhiteSpace(String str) {
        StringBuilder newString = new StringBuilder();
        // A null str throws here. Trimming makes sure the last character is not a space, so the
        // i++ in the inner loop can never step past the end.
        String strT = str.trim();
        char x;
        // The seed only has to be something other than a space, so that a leading character is
        // never skipped.
        char prevChar = 'x';
        for(int i=0; i<strT.length();i++){
            x=strT.charAt(i);
            boolean doSpace=true;
            while(doSpace) {
                if(prevChar==' ' && x==' ') {
                    i++;
                    x=strT.charAt(i);
                }else {
                    doSpace=false;
                }
            }
            newString.append(x);
            prevChar=x;
        }
        return newString.toString();
    }



    public static String limit(String src, int max) {

        String msg = src;
        if (null != src && src.length() > max) {

            String more = "...";
            // Four characters beyond the ellipsis are kept in reserve. With max 20, trim is 13 and
            // the result is 16 characters. When max is 7 or less, trim is not positive and src
            // comes back unchanged even if it is longer than max.
            int trim = max - more.length() - 4;
            if (trim > 0)
                msg = src.substring(0, trim) + more;
        }
        return msg;
    }
    
    //////////////////////////////////////////////////////////////////////
    //
    //  Collections
    //
    //////////////////////////////////////////////////////////////////////

    public static boolean isNullOrEmpty(String str) {
        // A string of only whitespace counts as empty.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotNullOrEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    /**
     * Converts the given object to a list. If the given obj is already a list, then return it. If the given obj is a
     * collection, convert it to a list and return. Else return the object in a singleton list
     *
     * @param obj input object
     * @return return list
     */
    public static List asList(Object obj) {
        List retList = null;
        if (null == obj) {
            retList = null;
        } else if (obj instanceof List) {
            // The caller's own List is returned, not a copy, so changes to the result show up in
            // obj. Other collections are copied into a new list.
            retList = (List) obj;
        } else {
            retList = new ArrayList<>();
            if (obj instanceof Collection) {
                retList.addAll((Collection) obj);
            } else {
                retList.add(obj);
            }
        }
        return retList;
    }

    public static int size(Collection c) {
        return (null != c) ? c.size() : 0;
    }

    public static boolean isEmpty(Collection collection) {
        return (null == collection) || collection.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        return (null == map) || map.isEmpty();
    }

    public static String preparePayloadJson(Object payload) throws Exception {
        String payloadText;
        // A String payload is returned as it is, without being encoded as a JSON string.
        if (!(payload instanceof String)) {
            payloadText = JsonUtil.render(payload);
        } else {
            payloadText = String.valueOf(payload);
        }

        return payloadText;
    }
    public static boolean isExpired(Date date) {
        Calendar calToday = Calendar.getInstance();
        // A null date is never expired. The comparison is against the current instant, not the
        // start of today.
        return null != date && date.before(calToday.getTime());
    }
}
