package branobex.tools;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VariableExpander$1
{

    /**
     * The array is indexed by Token.Type ordinal. A value of 1 means Literal, 2 means Reference,
     * and 0 means any other constant.
     */
    static final int[] $SwitchMap$branobex$tools$VariableExpander$Token$Type;
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    private static JoinPoint.StaticPart ajc$tjp_0;
    
    // Builds the token type switch table; the logger is initialised whether or not that succeeds.
    static {
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.tools.VariableExpander$1");
        try {
            // Sizing from values() makes every ordinal present at run time a valid index.
            $SwitchMap$branobex$tools$VariableExpander$Token$Type = new int[VariableExpander.Token.Type.values().length];
            try {
                VariableExpander$1.$SwitchMap$branobex$tools$VariableExpander$Token$Type[VariableExpander.Token.Type.Literal.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                VariableExpander$1.$SwitchMap$branobex$tools$VariableExpander$Token$Type[VariableExpander.Token.Type.Reference.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
        } catch (Throwable e) {
            // An ExceptionInInitializerError passes through without initialising the logger. Any
            // other failure initialises it first.
            if (e instanceof ExceptionInInitializerError) {
                throw (ExceptionInInitializerError) e;
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
            throw e;
        }
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_0);
    }

    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VariableExpander.java", VariableExpander$1.class);
        ajc$tjp_0 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.tools.VariableExpander$1"), 180);
    }

}
