/*
 * Holds two values of independent types, each set once at construction; make lets callers write
 * Pair.make(a, b) without naming the types.
 */
package branobex.tools;

/**
 * Two values held together, for methods that return two results.
 */
public class Pair<A, B> {

    private final A _first;
    private final B _second;

    public Pair(A first, B second) {
        _first = first;
        _second = second;
    }

    /**
     * Builds a pair, letting the compiler infer the type arguments.
     */
    public static <A, B> Pair<A, B> make(A first, B second) {
        return new Pair<A, B>(first, second);
    }

    public A getFirst() {
        return _first;
    }

    public B getSecond() {
        return _second;
    }
}
