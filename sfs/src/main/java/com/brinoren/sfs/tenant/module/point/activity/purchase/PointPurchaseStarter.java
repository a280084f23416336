/*
 * Connects the point purchase screen's item taps to the in-app billing module. attach installs an
 * instance on the activity's PurchaseView. PurchaseTapRowNum turns a tapped row into an index into
 * PurchaseView.items, whose entry is the product id, and starts the store purchase with it. The
 * back row finishes the activity instead.
 */
package com.brinoren.sfs.tenant.module.point.activity.purchase;

import android.app.Activity;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.point.activity.PointPurchaseActivity;

/**
 * The point items' taps (PurchaseView): an item starts the store purchase of its product through the in-app billing
 * module the game screen set up; BTN_BACK goes back to the game.
 */
public class PointPurchaseStarter implements PurchaseView.IPointPurchase {
    private final PointPurchaseActivity activity;

    private PointPurchaseStarter(PointPurchaseActivity activity) {
        this.activity = activity;
    }

    /** Joins the activity's point items (its layout's PurchaseView) to the store. */
    public static void attach(PointPurchaseActivity activity) {
        ((PurchaseView) activity.findViewById(R.id.purchase_view)).setOnPointPurchase(new PointPurchaseStarter(activity));
    }

    @Override
    public void PurchaseTapRowNum(int iRowNum) {
        if (iRowNum == PurchaseView.BTN_BACK) {
            activity.finishActivity();
            return;
        }
        // Rows from ITEM_120PT onward map to items in order, so ITEM_120PT gives index 0. A row
        // outside the list is ignored.
        int item = iRowNum - PurchaseView.ITEM_120PT;
        if (item < 0 || item >= PurchaseView.items.size()) return;
        String productId = PurchaseView.items.get(item);
        // Looked up on each tap. The cast requires the module registered as Inappbilling to be an
        // SfsInappbillingModule.
        SfsInappbillingModule module = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
        // The product id is passed in two arguments. Only failure, exception and maintenance give
        // the user feedback; success, cancel and already-purchased do nothing here.
        module.startAction(activity, 0, productId, productId, -1, -1, false, new SfsInappbillingModule.OnProductPurchaseListener() {
            @Override public void onPurchaseFailed(Activity a) { activity.showAlert(activity.getString(R.string.point_purchase_purchase_failed_msg)); }
            @Override public void onPurchaseCanceled(Activity a) {}
            @Override public void onPurchaseSucceeded(Activity a) {}
            @Override public void onAlreadyPurchased() {}
            @Override public void onException(Exception cause) { activity.showError(cause); }
            @Override public void onMaintenance(String message) { activity.showAlert(message); }
        });
    }
}
