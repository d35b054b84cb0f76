/*
 * Empty marker interface; it declares no members.
 */
package com.webank.mbank.common.mvp.base;

public interface IView {

}
