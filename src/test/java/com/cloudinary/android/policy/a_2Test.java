/*
 * Checks that a_2.a() and a new a_2.a_3's a() both give 5 from b().
 */
package com.cloudinary.android.policy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class a_2Test {

    @Test
    public void defaultPolicyHoldsFive() {
        assertEquals(5, a_2.a().b());
        assertEquals(5, new a_2.a_3().a().b());
    }
}
