/*
 * Ties a non-modal popup to its anchor view on each global layout pass. While the popup is showing
 * and the anchor is non-null and shown, show is called again; when the anchor is null or hidden,
 * the popup is dismissed. classId 0 treats the owner as a MenuView holding a list of popups,
 * checks modality on the first one and re-shows each of them. Other values treat the owner as a
 * PopupHelper with a single popup.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final PopupOwner owner;

    public PopupLayoutListener(PopupOwner popupOwner, int i) {
        this.classId = i;
        this.owner = popupOwner;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.classId;
        PopupOwner popupOwner = this.owner;
        switch (i) {
            case 0:
                MenuView menuView = (MenuView) popupOwner;
                ArrayList arrayList = menuView.items;
                // A hidden menu, an empty list or a modal first popup leaves everything untouched.
                if (menuView.isShowing() && arrayList.size() > 0 && !((MenuItemInfo) arrayList.get(0)).popup.isModal()) {
                    View view2 = menuView.anchorView;
                    if (view2 != null && view2.isShown()) {
                        int size = arrayList.size();
                        for (int index = 0; index < size; index++) {
                            ((MenuItemInfo) arrayList.get(index)).popup.show();
                        }
                        break;
                    } else {
                        menuView.dismiss();
                        break;
                    }
                }
                break;
            default:
                PopupHelper popupHelper = (PopupHelper) popupOwner;
                if (popupHelper.isShowing() && !popupHelper.popup.isModal()) {
                    View view = popupHelper.anchorView;
                    // A null anchor, or one no longer shown, dismisses the popup instead of
                    // re-showing it.
                    if (view != null && view.isShown()) {
                        popupHelper.popup.show();
                        break;
                    } else {
                        popupHelper.dismiss();
                        break;
                    }
                }
                break;
        }
    }
}
