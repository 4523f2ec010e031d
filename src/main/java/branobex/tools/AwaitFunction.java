package branobex.tools;

/**
 * A functional interface that provides a predicate to evaluate if the
 * condition being waited for has become true.
 * The implementation should be kept as short and clean as possible
 * so that it can be evaluated on an ongoing loop without using
 * a lot of memory and CPU on the way.
 */
@FunctionalInterface
public interface AwaitFunction {

    /**
     * Evaluate to <code>true</code> if the waiting should stop,
     * <code>false</code> otherwise.
     * @return <code>true</code> if the function has fulfilled its
     * waiting.
     */
    public boolean isConditionMet();
}
