package branobex.dataextract.conversion;

import branobex.api.BranoBexContext;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.tools.GeneralException;

/**
 * This is simply a single method interface for transforming a single property value.
 *
 */
public interface ExtractedPropertyTransformer {
    
    /**
     * Method which takes an original property value object and transforms it into another object
     * 
     * @param transformationContext context for transformation
     * 
     * @param originalPropertyObject original property value object
     * 
     * @return transformed property value
     * 
     * @throws GeneralException if an exception occurs
     */
    public Object transformProperty(TransformationContext transformationContext, Object originalPropertyObject ) throws GeneralException;

    /**
     * A simple POJO to hold the original reference for transformations
     */
    public static class TransformationContext {

        /**
         * The BranoBex context
         */
        BranoBexContext context;

        /**
         * The transformation configuration
         */
        TransformationConfig transformationConfig;

        /**
         * The image configuration
         */
        ImageConfig imageConfig;

        /**
         * The original property object
         */
        Object originalPropertyObject;

        /**
         * The original image object readonly reference
         */
        Object originalImageObject;

        /**
         * @return the context
         */
        public BranoBexContext getContext() {
            // EntitlementAccountName builds a LinkService from this context, so it must be set
            // before that transformer runs.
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
         * @return the originalPropertyObject
         */
        public Object getOriginalPropertyObject() {
            return originalPropertyObject;
        }

        /**
         * @param originalPropertyObject the originalPropertyObject to set
         */
        public void setOriginalPropertyObject(Object originalPropertyObject) {
            this.originalPropertyObject = originalPropertyObject;
        }

        /**
         * @return the imageConfig
         */
        public ImageConfig getImageConfig() {
            return imageConfig;
        }

        /**
         * @param imageConfig the imageConfig to set
         */
        public void setImageConfig(ImageConfig imageConfig) {
            this.imageConfig = imageConfig;
        }

        /**
         * @return the originalImageObject
         */
        public Object getOriginalImageObject() {
            // This is the whole object the image is built from, not the single property value.
            // Transformers that need other fields, such as the entitlement account name, read this
            // object instead of their property argument.
            return originalImageObject;
        }

        /**
         * @param originalImageObject the originalImageObject to set
         */
        public void setOriginalImageObject(Object originalImageObject) {
            // The fields are package-private and there is no constructor, so every value stays
            // null until its setter is called. The caller fills the context before passing it to
            // transformProperty.
            this.originalImageObject = originalImageObject;
        }

    }
}
