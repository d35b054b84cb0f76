/*
 * Contract a plate screen uses to load the plate list, submit a plate binding, and read back the
 * last response entity.
 */
package com.evtaza.okoildemo.mine.license_plate.presenter;

import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateBindingEntity;

public interface LicensePlatePresenter {

    LicensePlateBindingEntity getInfo();

    void bindPlate(String currType, String number, String numType, String oilType);

    void bindPlateWithType(String idType, String id, String numType, String oilType, String licenceId);

    void loadPlates();
}
