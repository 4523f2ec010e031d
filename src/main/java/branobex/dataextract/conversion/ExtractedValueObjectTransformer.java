package branobex.dataextract.conversion;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.tools.GeneralException;

/**
 * Transforms an extracted ImageValueObject, for example to add or remove data
 * or to apply transformation configuration values.
 */
public interface ExtractedValueObjectTransformer {

    /**
     * Receives the source object and the value object extracted from it, and returns the value
     * object to use from then on.
     */
    public ImageValueObject transformObject(final TransformationContext context, final Object object, final ImageValueObject valueObject) throws GeneralException;

    /**
     * Carries the BranoBex context, transformation configuration and object type into each
     * transform call. The fields have no access modifier, so code in this package can also set
     * them directly.
     */
    public static class TransformationContext {
        
        BranoBexContext context;
        TransformationConfig transformationConfig;
        String objectType;

        /**
         * @return the context
         */
        public BranoBexContext getContext() {
            return context;
        }

        /**
         * @param context the context to set
         */
        public void setContext(BranoBexContext context) {
            this.context = context;
        }

        /**
         * @return the transformationConfig
         */
        public TransformationConfig getTransformationConfig() {
            return transformationConfig;
        }

        /**
         * @param transformationConfig the transformationConfig to set
         */
        public void setTransformationConfig(TransformationConfig transformationConfig) {
            this.transformationConfig = transformationConfig;
        }

        /**
         * @return the objectType
         */
        public String getObjectType() {
            return objectType;
        }

        /**
         * @param objectType the objectType to set
         */
        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }
    }
}
