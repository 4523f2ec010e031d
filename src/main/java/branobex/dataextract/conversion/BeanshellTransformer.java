package branobex.dataextract.conversion;

import java.util.HashMap;
import java.util.Map;

import branobex.dataextract.model.ImageValueObject;
import branobex.object.Script;
import branobex.server.BeanShellRuleRunner;
import branobex.server.Environment;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This transformer uses beanshell to transform a value based on an embedded script.  The script is
 * passed an input object called 'transformContext' along with the value being transformed.
 * The result of the script is used as the transformed value.
 */
public class BeanshellTransformer implements ExtractedPropertyTransformer, ExtractedValueObjectTransformer {

    public static final String SCRIPT_SOURCE = "script";
    public static final String TRANSFORM_CONTEXT = "transformContext";
    public static final String PROPERTY = "property";
    public static final String ORIGINAL_OBJECT = "originalObject";
    public static final String TRANSFORMED_OBJECT = "transformedObject";
    
    private Script script;
    
    /**
     * The script source is read once from the "script" argument, and this one Script instance is
     * reused for every value transformed.
     */
    public BeanshellTransformer(Map<String,Object> args) {        
        script = new Script(Util.getString(args, SCRIPT_SOURCE));
    }

    @Override
    public Object transformProperty(ExtractedPropertyTransformer.TransformationContext transformationContext, Object property) throws GeneralException {
        // The script sees these entries as its variables "transformContext" and "property".
        Map<String,Object> params = new HashMap<>();
        params.put(TRANSFORM_CONTEXT, transformationContext);
        params.put(PROPERTY, property);
        // the context of the extract, also where the thread has none of its own
        params.put(BeanShellRuleRunner.ARG_CONTEXT, transformationContext.getContext());
        
        return runScript(script,params);
          
    }

    @Override
    public ImageValueObject transformObject(ExtractedValueObjectTransformer.TransformationContext transformationContext, Object originalObject, ImageValueObject transformedObject) throws GeneralException {
        // The script also gets the object as extracted and as built so far, so it can return
        // either or a new one.
        Map<String,Object> params = new HashMap<>();
        params.put(TRANSFORM_CONTEXT, transformationContext);
        params.put(BeanShellRuleRunner.ARG_CONTEXT, transformationContext.getContext());
        params.put(ORIGINAL_OBJECT, originalObject);
        params.put(TRANSFORMED_OBJECT, transformedObject);
        
        // A non-null result that is not an ImageValueObject fails here with a ClassCastException;
        // a null result is returned as null.
        return (ImageValueObject) runScript(script,params);       
    }
    
    public Object runScript(Script script, Map<String,Object> params) throws GeneralException {
        // Scripts run through the environment's shared rule runner.
        return Environment.getEnvironment().getRuleRunner().runScript(script, params);
    }

}
