/*
 * Runs the finish phase of a certification. The enter rule is looked up by a fixed key through the
 * inherited getRule, and the post-enter step hands the certification back untouched. The
 * constructor and both methods report entry, exit or a thrown error to one TracingAspect held in a
 * static field. They describe themselves with join point descriptors built once when the class
 * loads. That static setup must build the descriptors before creating the aspect and starting its
 * logger.
 */
package branobex.api.certification;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.api.EmailSuppressor;
import branobex.api.MessageRepository;
import branobex.api.BranoBexContext;
import branobex.object.Certification;
import branobex.object.Rule;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;

public class FinishPhaseHandler extends BaseRemediatingPhaseHandler {
   /**
    * Shared by all instances; the accessor below returns it, so every trace call reaches this one
    * object.
    */
   private static transient TracingAspect tracingAspectInstance;
   private static JoinPoint.StaticPart constructorJoinPoint;
   private static JoinPoint.StaticPart getEnterRuleJoinPoint;
   private static JoinPoint.StaticPart internalPostEnterJoinPoint;
   private static JoinPoint.StaticPart initializerJoinPoint;

   // Sets up the join points and the tracing aspect bound to this class.
   static {
      // Must run first, since initLogger below is given initializerJoinPoint, which stays null
      // until initJoinPoints assigns it.
      initJoinPoints();
      tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.api.certification.FinishPhaseHandler");
      ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(initializerJoinPoint);
   }

   public FinishPhaseHandler(BranoBexContext context, MessageRepository errorHandler, EmailSuppressor emailSuppressor) {
      super(context, errorHandler, emailSuppressor);
      // The argument array follows the parameter order recorded in constructorJoinPoint: context,
      // errorHandler, emailSuppressor.
      JoinPoint point = Factory.makeJP(constructorJoinPoint, this, this, new Object[]{context, errorHandler, emailSuppressor});
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
      } catch (Throwable e) {
         // The failure is traced, then rethrown as the same object, so callers still see the
         // original error.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
         throw e;
      }
   }

   @Override
   public Rule getEnterRule(Certification cert) throws GeneralException {
      JoinPoint point = Factory.makeJP(getEnterRuleJoinPoint, this, this, cert);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         // Looks the rule up under the key certificationFinishPhaseEnterRule; whatever getRule
         // returns is traced as the exit value and returned.
         Rule rule = this.getRule("certificationFinishPhaseEnterRule", cert);
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, rule);
         return rule;
      } catch (Throwable e) {
         // Covers a GeneralException from getRule as well as any unchecked error; it is traced,
         // then rethrown as is.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   @Override
   public Certification internalPostEnter(Certification cert) throws GeneralException {
      JoinPoint point = Factory.makeJP(internalPostEnterJoinPoint, this, this, cert);
      try {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
         // There is no post-enter work here; the same certification that came in is traced as the
         // result and returned.
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, cert);
         return cert;
      } catch (Throwable e) {
         ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
         throw e;
      }
   }

   public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
      return tracingAspectInstance;
   }

   private static void initJoinPoints() {
      // Every static descriptor comes from this factory, which ties them to this class; where a
      // signature has several parameters, their types and names are joined with colons.
      Factory factory = new Factory("FinishPhaseHandler.java", FinishPhaseHandler.class);
      constructorJoinPoint = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.api.certification.FinishPhaseHandler", "branobex.api.BranoBexContext:branobex.api.MessageRepository:branobex.api.EmailSuppressor", "context:errorHandler:emailSuppressor", ""), 36);
      getEnterRuleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEnterRule", "branobex.api.certification.FinishPhaseHandler", "branobex.object.Certification", "cert", "branobex.tools.GeneralException", "branobex.object.Rule"), 39);
      internalPostEnterJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "internalPostEnter", "branobex.api.certification.FinishPhaseHandler", "branobex.object.Certification", "cert", "branobex.tools.GeneralException", "branobex.object.Certification"), 46);
      initializerJoinPoint = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.api.certification.FinishPhaseHandler"), 0);
   }
}
