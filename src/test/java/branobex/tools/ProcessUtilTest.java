/*
 * Checks that ProcessUtil.exec runs a program given with its arguments as a list and returns its
 * printed output, trailing newline included.
 */
package branobex.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ProcessUtilTest {

    @Test
    void programWithArgumentsRuns() throws Exception {
        assertEquals("hello\n", ProcessUtil.exec(Arrays.asList("echo", "hello")));
    }
}
