package com.alvavik.rackmonthpicker;

/**
 * How MonthAdapter labels its cells: short month names, or the month numbers 1 to 12.
 */
public enum MonthType {
    TEXT, NUMBER
}
