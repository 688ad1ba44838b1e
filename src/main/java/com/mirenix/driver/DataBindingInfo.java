/*
 * An empty public class with no members, its unused-code warnings suppressed.
 */
package com.mirenix.driver;

@SuppressWarnings("unused")
public class DataBindingInfo {
}
