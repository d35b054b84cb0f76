/*
 * Declares an empty public class with no fields or methods.
 */
package com.evtaza.okoildemo.api;

public class Placeholder {

}
