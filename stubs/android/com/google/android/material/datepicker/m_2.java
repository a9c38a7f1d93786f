package com.google.android.material.datepicker;

/**
 * Stand-in for the Material date picker's calendar (its mode, which n.H sets), whose members
 * aren't public.
 */
public enum m_2 {
    DAY,
    YEAR
}
