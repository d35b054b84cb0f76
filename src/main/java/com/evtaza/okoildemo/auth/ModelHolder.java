/*
 * A BaseModel subclass that groups two empty static types, with Leaf nested inside Container.
 */
package com.evtaza.okoildemo.auth;

public class ModelHolder extends BaseModel {

    static public class Container {
        static public class Leaf {}
    }
}
