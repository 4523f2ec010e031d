/*
 * Holds an external account id and external application name on top of the link data from LinkDTO,
 * and routes the constructor and all four accessors through a TracingAspect. Class initialization
 * first builds one static join-point descriptor per traced member, then creates the aspect
 * instance and initializes its logger. Each traced call wraps its descriptor with the live target
 * and arguments into a JoinPoint, reports entry, does its single field read or write, reports
 * exit, and on any Throwable reports it and rethrows it unchanged.
 */
package branobex.web.link;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Link;
import branobex.tools.TracingAspect;

/**
 * Both added fields are plain strings with no validation, so setters accept null and getters
 * return whatever was last set, or null before any set.
 */
public class PamLinkDTO extends LinkDTO {
   
    private String externalAccountId;
    private String externalApplicationName;
    /**
     * One aspect instance shared by every PamLinkDTO, assigned once during class initialization
     * and returned by the localAspectOf accessor.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * Immutable descriptors of each traced member, built once in _clinit_ and combined per call
     * with this and the arguments by Factory.makeJP.
     */
    private static JoinPoint.StaticPart constructorJoinPoint;
    private static JoinPoint.StaticPart getExternalAccountIdJoinPoint;
    private static JoinPoint.StaticPart setExternalAccountIdJoinPoint;
    private static JoinPoint.StaticPart getExternalApplicationNameJoinPoint;
    private static JoinPoint.StaticPart setExternalApplicationNameJoinPoint;
    private static JoinPoint.StaticPart initializerJoinPoint;

    static {
        // Order matters: the descriptors must exist before the aspect's logger is initialized with
        // the initializer descriptor.
        PamLinkDTO._clinit_();
        ajc$postClinit();
    }

    /**
     * Constructor taking a Link object
     * 
     * @param link
     */
    public PamLinkDTO(Link link) {
      super(link);
      // super(link) has already run, so the superclass work lies outside the traced region; entry
      // and exit are reported back to back because the constructor has no other body.
      JoinPoint joinPoint = Factory.makeJP (constructorJoinPoint, this, this, link);

      try {
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(joinPoint);
        ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(joinPoint);
      } catch (Throwable t) {
          ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(joinPoint, t);
          throw t;
      }
      return;
    }

    public String getExternalAccountId() {
        JoinPoint joinPoint = Factory.makeJP(getExternalAccountIdJoinPoint, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            // The value is read into a local before the exit trace so the traced result is exactly
            // the one returned.
            String returnValue = externalAccountId;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnValue);

            return returnValue;
        } catch (Throwable t) {
            // Any Throwable, including one raised by the entry or exit tracing calls themselves,
            // is reported and then rethrown unchanged.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    public void setExternalAccountId(String externalAccountId) {
        JoinPoint joinPoint = Factory.makeJP(setExternalAccountIdJoinPoint, this, this, externalAccountId);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.externalAccountId = externalAccountId;
            // Setters pass null as the traced result because they return nothing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    public String getExternalApplicationName() {
        JoinPoint joinPoint = Factory.makeJP(getExternalApplicationNameJoinPoint, this, this);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            String returnValue = externalApplicationName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, returnValue);

            return returnValue;
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    public void setExternalApplicationName(String externalApplicationName) {
        JoinPoint joinPoint = Factory.makeJP(setExternalApplicationNameJoinPoint, this, this, externalApplicationName);

        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(joinPoint);
            this.externalApplicationName = externalApplicationName;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(joinPoint, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(joinPoint, t);
            throw t;
        }
    }

    /**
     * Returns the shared field with no lazy creation; it is set during class initialization, which
     * the JVM completes before any constructor or instance method here can run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    private static void _clinit_() {
      // Each descriptor pairs a join-point kind with a signature built from strings for modifiers,
      // name, declaring type, parameter types, parameter names, thrown types and return type.
      Factory factory = new Factory("PamLinkDTO.java", PamLinkDTO.class);
      constructorJoinPoint = factory.makeSJP(JoinPoint.CONSTRUCTOR_EXECUTION, factory.makeConstructorSig("1", "branobex.web.link.PamLinkDTO", "branobex.object.Link", "link", ""), 16);
      getExternalAccountIdJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getExternalAccountId", "branobex.web.link.PamLinkDTO", "", "", "", "java.lang.String"), 19);
      setExternalAccountIdJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setExternalAccountId", "branobex.web.link.PamLinkDTO", "java.lang.String", "externalAccountId", "", "void"), 23);
      getExternalApplicationNameJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "getExternalApplicationName", "branobex.web.link.PamLinkDTO", "", "", "", "java.lang.String"), 27);
      setExternalApplicationNameJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setExternalApplicationName", "branobex.web.link.PamLinkDTO", "java.lang.String", "externalApplicationName", "", "void"), 31);
      initializerJoinPoint = factory.makeSJP(JoinPoint.STATICINITIALIZATION, factory.makeInitializerSig("8", "branobex.web.link.PamLinkDTO"), 0);
    }

    private static void ajc$postClinit() {
      // The aspect instance is created for this class's fully qualified name, stored, and then its
      // logger is initialized with the static-initialization descriptor.
      TracingAspect instance = TracingAspect.ajc$createAspectInstance("branobex.web.link.PamLinkDTO");
      PamLinkDTO.tracingAspectInstance = instance;
      PamLinkDTO.ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(PamLinkDTO.initializerJoinPoint);
    }
}
