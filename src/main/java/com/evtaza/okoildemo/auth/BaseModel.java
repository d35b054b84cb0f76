/*
 * Empty base type that PayInfo and ModelHolder extend; it adds no fields or behavior.
 */
package com.evtaza.okoildemo.auth;

public class BaseModel {
}
