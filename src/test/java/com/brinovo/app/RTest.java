/*
 * Uses reflection to check the static int fields of each class nested in R: every id must have top
 * byte 0x7f, fields of one class must share their upper 16 bits, no two classes may share them,
 * and no id may appear twice.
 */
package com.brinovo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasItsOwnTopBytesAndNoIdRepeats() throws Exception {
        Map<Integer, String> typeOfTop = new HashMap<>();
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer top = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                if (top == null) {
                    // The first field sets the class's upper 16 bits, so 0x7f010005 gives 0x7f01.
                    top = id >>> 16;
                    // put returns the earlier name for that key, so a non-null result means
                    // another class already claimed it.
                    assertNull(name + " shares its top bytes with another type", typeOfTop.put(top, name));
                }
                assertEquals(name + " is off its type's top bytes", top.intValue(), id >>> 16);
                assertEquals(name + " has the top byte 0x7f", 0x7f, id >>> 24);
                assertNull(name + " repeats an id", nameOfId.put(id, name));
            }
        }
    }
}
