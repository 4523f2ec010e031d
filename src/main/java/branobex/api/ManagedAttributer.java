package branobex.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.ManagedAttribute;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Finds the ManagedAttribute of an entitlement or permission of an
 * application, and computes the hash that names one: the application id,
 * type, attribute (or permission target) and value, with attribute and value
 * compared without case. BundleProfileRelations carry the same hash, so they
 * join their managed attribute by it.
 */
public class ManagedAttributer {

    private static final List<String> PERMISSION_TYPES =
        Arrays.asList(ManagedAttribute.Type.Permission.name(), ManagedAttribute.Type.TargetPermission.name());

    private ManagedAttributer() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Hash
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The hash of a managed attribute (40 hex digits); value is null for a
     * permission, whose attribute is the target.
     */
    public static String getHash(String appId, String type, String attribute, String value) {
        StringBuilder b = new StringBuilder();
        b.append(part(appId, false)).append('\u0000')
         .append(part(type, false)).append('\u0000')
         .append(part(attribute, true)).append('\u0000')
         .append(part(value, true));
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] digest = md.digest(b.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte d : digest)
                hex.append(String.format("%02x", d & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has SHA-1
            throw new IllegalStateException(e);
        }
    }

    private static String part(String s, boolean ignoreCase) {
        if (s == null)
            return "";
        return ignoreCase ? s.toLowerCase(Locale.ROOT) : s;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Lookup
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The permission of the application on the target, or null.
     */
    public static ManagedAttribute get(BranoBexContext context, String appId, String target)
        throws GeneralException {
        return get(context, appId, true, target, null, null);
    }

    /**
     * The entitlement of the application with the attribute and value, or null.
     */
    public static ManagedAttribute get(BranoBexContext context, String appId, String attribute, String value)
        throws GeneralException {
        return get(context, appId, false, attribute, value, null);
    }

    /**
     * The entitlement of the application with the attribute and value, or null.
     */
    public static ManagedAttribute get(BranoBexContext context, Application app, String attribute, String value)
        throws GeneralException {
        if (app == null)
            return null;
        return get(context, app.getId(), false, attribute, value, null);
    }

    /**
     * The managed attribute of the application that matches, or null: a
     * permission on the target "attribute" when permission is true, else an
     * entitlement with the value, of the attribute when one is given and of
     * the object type when one is given (any non-permission type otherwise).
     * Attribute and value are matched without case.
     */
    public static ManagedAttribute get(BranoBexContext context, String appId, boolean permission,
                                       String attribute, String value, String objectType)
        throws GeneralException {
        if (appId == null)
            return null;
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("application.id", appId));
        if (permission) {
            if (attribute == null)
                return null;
            qo.add(Filter.in("type", PERMISSION_TYPES));
            qo.add(Filter.ignoreCase(Filter.eq("attribute", attribute)));
        } else {
            if (value == null)
                return null;
            if (attribute != null)
                qo.add(Filter.ignoreCase(Filter.eq("attribute", attribute)));
            qo.add(Filter.ignoreCase(Filter.eq("value", value)));
            if (objectType != null)
                qo.add(Filter.eq("type", objectType));
            else
                qo.add(Filter.or(Filter.isnull("type"),
                                 Filter.and(Filter.ne("type", PERMISSION_TYPES.get(0)),
                                            Filter.ne("type", PERMISSION_TYPES.get(1)))));
        }
        qo.addOrdering("created", true);
        qo.setResultLimit(1);
        List<ManagedAttribute> found = context.getObjects(ManagedAttribute.class, qo);
        return (found == null || found.isEmpty()) ? null : found.get(0);
    }
}
