package com.webank.mbank.wepay.view;

import com.webank.mbank.common.mvp.base.IView;

/**
 * 不用关心具体回调的
 */
public interface SimpleView extends IView {
}
