/*
 * Declares an empty public class with no members or behavior.
 */
package com.lorrolor.nttools;

public class PlaceholderStub {
}
