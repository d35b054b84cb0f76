/*
 * Sends plate-list and plate-binding requests through the shared API service and keeps whichever
 * response arrived last in one field. Both paths call showLoading before the request, hide it in
 * the callback's onFinish, store the entity and then call view.showPlates. The view therefore
 * reads the result through getInfo instead of receiving it as an argument. Errors are shown to the
 * view as a toast and leave the stored entity unchanged.
 */
package com.evtaza.okoildemo.mine.license_plate.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateBindingEntity;
import com.evtaza.okoildemo.mine.license_plate.view.LicensePlateView;

public class LicensePlatePresenterImpl implements LicensePlatePresenter {

    private LicensePlateView view;
    /**
     * Most recent successful response from either request; null until one succeeds.
     */
    private LicensePlateBindingEntity data;

    public LicensePlatePresenterImpl(LicensePlateView view) {
        this.view = view;
    }

    /**
     * Shared by both bind methods; each response overwrites the stored entity, so the view must
     * work out from its content what just happened.
     */
    private void requestBind(String currType, String plateNumber, String plateType, String oilType, String licenceId) {
        view.showLoading();
        ApiClient.INSTANCE.getService()
                .bindLicencePlate(currType, plateNumber, plateType, oilType, licenceId)
                .enqueue(new ApiCallback<LicensePlateBindingEntity>() {
                    @Override
                    protected void onSuccess(LicensePlateBindingEntity data, PageInfo pageInfo) {
                        // Stored before showPlates runs, since the view reads it back through
                        // getInfo.
                        LicensePlatePresenterImpl.this.data = data;
                        view.showPlates();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }

    @Override
    public LicensePlateBindingEntity getInfo() {
        return data;
    }

    @Override
    public void bindPlate(String currType, String number, String numType,
                          String oilType) {
        // Passes null as the licence id, unlike bindPlateWithType, which forwards a stored plate's
        // id.
        requestBind(currType, number, numType, oilType, null);
    }

    @Override
    public void bindPlateWithType(String idType, String id, String numType, String oilType, String licenceId) {
        requestBind(idType, id, numType, oilType, licenceId);
    }

    @Override
    public void loadPlates() {
        view.showLoading();
        ApiClient.INSTANCE.getService()
                .getLicencePlateList()
                .enqueue(new ApiCallback<LicensePlateBindingEntity>() {
                    @Override
                    protected void onSuccess(LicensePlateBindingEntity data, PageInfo pageInfo) {
                        LicensePlatePresenterImpl.this.data = data;
                        view.showPlates();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }
}
