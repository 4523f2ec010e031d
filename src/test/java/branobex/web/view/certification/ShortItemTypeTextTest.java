/*
 * Checks the message catalog in two ways. Each CertificationItem.Type value is put into a
 * one-entry row under ShortItemTypeColumn.COL_TYPE, and the column's getValue must give a text for
 * it. The ui_cam_config_test_connection_succeeded key must resolve in English.
 */
package branobex.web.view.certification;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.object.CertificationItem;
import branobex.tools.Message;

/**
 * The catalog has the texts the pages and columns ask for: each item type's short name (the
 * items' shortType column) and the CAM page's connection test success.
 */
class ShortItemTypeTextTest {

    @Test
    void everyItemTypeAndTheCamTestSuccessHaveAText() throws Exception {
        ShortItemTypeColumn column = new ShortItemTypeColumn();
        for (CertificationItem.Type type : CertificationItem.Type.values()) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put(ShortItemTypeColumn.COL_TYPE, type);
            Object text = column.getValue(row);
            // The type's name is the assertion message, so a failing run names the item type with
            // no text. Both null and an empty string count as missing.
            assertFalse(text == null || text.toString().isEmpty(), type.name());
        }
        String key = "ui_cam_config_test_connection_succeeded";
        // The assertion treats a result equal to the key itself as a missing English text.
        assertNotEquals(key, new Message(key).getLocalizedMessage(Locale.ENGLISH, null));
    }
}
