/*
 * The lowercase constants let valueOf turn a patch's op text straight into a constant. Any other
 * text makes valueOf throw IllegalArgumentException.
 */
package branobex.accesshistory.changeevent;

/**
 * The operations of a JSON-Patch (RFC 6902) document, named exactly as the "op" member spells
 * them, so that {@link #valueOf(String)} takes the op text as it is.
 */
public enum PatchOperationType {
    add,
    remove,
    replace,
    move,
    copy,
    test
}
