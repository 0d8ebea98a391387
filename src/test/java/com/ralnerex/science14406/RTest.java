/*
 * Reflects over every nested class of R, reading each field as a static int id; bits 16 to 23 form
 * a type byte that must match within one nested class and differ between classes, and no id may
 * repeat anywhere. It then pins one layout id to a fixed value.
 */
package com.ralnerex.science14406;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Checks that R's ids keep their types, stay unique and keep their values. */
public class RTest {

    @Test
    public void idsKeepTypeAndStayUnique() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // The null receiver works only for static int fields.
                int id = field.getInt(null);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, so an id of 0x12345678 yields
                    // 0x34.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue("type shared: " + type.getSimpleName(), types.add(typeByte));
                }
                assertEquals(field.getName(), (int) typeByte, (id >> 16) & 0xff);
                assertTrue("id shared: " + field.getName(), ids.add(id));
            }
        }
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }
}
