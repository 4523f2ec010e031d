/*
 * Models a file stored in the repository: its content as a byte array plus the owning Identity,
 * with the name set through the inherited setName. Most public members run their body between
 * trace-entry and trace-exit calls on one TracingAspect instance shared by the whole class, and
 * report any Throwable to a throw hook before rethrowing it. Each traced member builds its
 * JoinPoint from a static descriptor that ajc$preClinit fills in, so that method has to run before
 * any tracing happens. isInUse asks a BranoBexContext how many identity request items reference
 * this attachment.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An Attachment is an arbitrary object that is stored inside the repository,
 * such as a file attached to an identity request item.
 */
@XMLClass
public class Attachment extends BranoBexObject {

    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The contents of the file attachment represented in byte form.
     */
    private byte[] content;

    /**
     * The identity that attached the file.
     */
    private Identity owner;

    // Tracing aspect instance and join point descriptors woven in by AspectJ.
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Descriptors 0 to 5 each belong to one traced constructor or method, and descriptor 6 belongs
     * to static initialization; all stay null until ajc$preClinit assigns them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;

    static {
        // This call must come first so ajc$tjp_6 is non-null when initLogger receives it. The
        // aspect instance must also be assigned before localAspectOf is called, or that call
        // returns null.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.object.Attachment");
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_6);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    //////////////////////////////////////////////////////////////////////

    public Attachment() {
        // The no-argument constructor passes this as both the executing object and the target,
        // with no arguments recorded.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable throwable) {
            // The hook only reports the failure, and the same Throwable is rethrown so callers see
            // it unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Constructor to create an attachment with a given name.
     * 
     * @param  fileName   The name of the attachment.
     * @param  owner      The owner of the attachment.
     */
    public Attachment(String fileName, Identity owner) {
        // fileName and owner are recorded in the join point so the entry trace can show the
        // arguments.
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, fileName, owner);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // setName is inherited. setOwner only assigns the field, so a null owner is stored as
            // given.
            setName(fileName);
            setOwner(owner);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, throwable);
            throw throwable;
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Getters and setters
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Return the attachment's content as a byte array.
     */
    public byte[] getContent() {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The stored array reference itself is returned, so changes the caller makes to its
            // elements change this attachment's content.
            byte[] arrayOfByte = this.content;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, arrayOfByte);
            return arrayOfByte;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Set the attachment's content
     */
    public void setContent(byte[] content) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, content);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The caller's array is kept by reference rather than copied, and null is stored as
            // is.
            this.content = content;
            // The exit trace receives null as the result because the method is void.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * The identity that attached the file.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getOwner() {
        // Unlike the traced accessors, this reads the field directly without building a join
        // point.
        return owner;
    }

    public void setOwner(Identity owner) {
        this.owner = owner;
    }

    /**
     * Attachment names are not required to be unique.
     * 
     * @return Always false
     */
    @Override
    public boolean isNameUnique() {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean bool = false;
            // The result is boxed with Conversions.booleanObject because the exit hook takes an
            // Object result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(false));
            return bool;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns true if any identity request item references this attachment,
     * or if no context is given.
     */
    public boolean isInUse(BranoBexContext context) throws GeneralException {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, context);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // The default of true is returned when context is null, so an attachment with no
            // context to query is treated as in use.
            boolean answer = true;
            if (context != null) {
                QueryOptions ops = new QueryOptions();
                List<Filter> allFiltersList = new ArrayList<Filter>();
                // If this attachment's id is "a1", this matches an element whose id equals "a1".
                // It is wrapped in an or of a one-element list and applied as a collection
                // condition on each item's "attachments".
                allFiltersList.add(Filter.eq("id", getId()));
                ops.add(Filter.collectionCondition("attachments", Filter.or(allFiltersList)));
                // If 3 items match, the result is true, and if 0 match, it is false. A
                // GeneralException from countObjects goes to the throw hook and then propagates to
                // the caller.
                answer = (context.countObjects(IdentityRequestItem.class, ops) > 0);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(answer));
            return answer;
        } catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the single instance shared by every traced member, which is null until the static
     * initializer assigns it.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        // The factory is bound to this class and its source file name. Each makeSJP call records a
        // join point kind together with the signature built for it.
        Factory factory = new Factory("Attachment.java", Attachment.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.object.Attachment", "", "", ""), 21);
        ajc$tjp_1 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.object.Attachment",
                        "java.lang.String:branobex.object.Identity", "fileName:owner", ""), 24);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getContent", "branobex.object.Attachment", "", "", "", "[B"), 33);
        ajc$tjp_3 = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "setContent", "branobex.object.Attachment", "[B", "content", "",
                                "void"), 41);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isNameUnique",
                "branobex.object.Attachment", "", "", "", "boolean"), 50);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "isInUse", "branobex.object.Attachment",
                        "branobex.api.BranoBexContext", "context", "branobex.tools.GeneralException", "boolean"), 60);
        // This static-initialization descriptor is the one the static block hands to initLogger.
        ajc$tjp_6 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.object.Attachment"), 0);
    }
}
