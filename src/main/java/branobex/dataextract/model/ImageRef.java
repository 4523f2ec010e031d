/*
 * Adds nothing to BranoBexObject but a fixed serialization version, so an instance carries only
 * what the base class holds.
 */
package branobex.dataextract.model;

import branobex.object.BranoBexObject;

/**
 * A stand-in for an object known only by its id and name, for an image that refers to an object
 * it does not load (one already deleted, for example). ConversionUtils turns it into an
 * ImageValueReference, like any other object.
 */
public class ImageRef extends BranoBexObject {

    private static final long serialVersionUID = 1L;
}
