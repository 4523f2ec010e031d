/*
 * Checks that getMaskedUrl replaces every occurrence of a listed secret in a URL with five
 * asterisks, here a three-character secret that appears twice.
 */
package branobex.connectorDependencies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class WebServiceConnectorUtilTest {

    /** A secret no longer than the mask is masked at every place it appears, not just the first. */
    @Test
    void shortSecretIsMaskedEverywhere() {
        assertEquals("https://h/a?pw=*****&again=*****",
                WebServiceConnectorUtil.getMaskedUrl("https://h/a?pw=abc&again=abc", Collections.singletonList("abc")));
    }
}
