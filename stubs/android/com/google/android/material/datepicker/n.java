package com.google.android.material.datepicker;

/**
 * Stand-in for the Material date picker's calendar (its mode and the method that sets it), whose
 * members aren't public.
 */
public class n {
    public m_2 X;

    public void H(m_2 mode) {
        X = mode;
    }
}
