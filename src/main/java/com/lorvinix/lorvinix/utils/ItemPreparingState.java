/*
 * Enumerates four states, PREPAREING, FETCHED, ERROR and EMPTY, with no fields or methods.
 */
package com.lorvinix.lorvinix.utils;

public enum ItemPreparingState {
    PREPAREING,
    FETCHED,
    ERROR,
    EMPTY
}
