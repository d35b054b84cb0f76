/*
 * Contract for objects that set themselves up from an Android Bundle.
 */
package com.evtaza.okoildemo.base.view;

import android.os.Bundle;

public interface ViewStateInitializer {
    void initFromBundle(Bundle bundle);
}
