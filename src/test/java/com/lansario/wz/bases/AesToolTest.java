/*
 * Checks that AesTool decrypts its own output back to the same text and that its MD5 gives a fixed
 * hex digest. It also captures what main prints to standard output.
 */
package com.lansario.wz.bases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AesToolTest {

    @Test
    public void encryptDecryptRoundTripAndMd5() {
        String secret = AesTool.encrypt("观看视频 12");
        assertEquals("观看视频 12", AesTool.decrypt(secret));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AesTool.encryptBasedMd5("abc"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so a throwing main cannot
        // leave output redirected.
        System.setOut(new PrintStream(printed));
        try {
            AesTool.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops the final newline and \R splits on any line-break form.
        String[] lines = printed.toString().trim().split("\\R");
        // Comparing against fresh encrypt calls requires encryption to give the same output for
        // the same input.
        assertArrayEquals(new String[]{AesTool.encrypt("5370"), AesTool.encrypt("2"), "5370",
                AesTool.encryptBasedMd5("185")}, lines);
    }
}
