/*
 * Handles choices from the long-press menu: selection 1 downloads the owning fragment's imageUrl,
 * and any other value does nothing.
 */
package com.obrirel.cangqu.widget;

class SaveDialogListener implements ModeSelectionListener {
    final ImageLongClickListener owner;

    SaveDialogListener(ImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onModeSelected(int selection) {
        switch (selection) {
            case 1:
                owner.fragment.downloadImage(owner.fragment.imageUrl);
                break;
        }
    }
}
