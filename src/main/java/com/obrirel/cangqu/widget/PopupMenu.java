/*
 * Builds a popup menu row by row and shows it beside an anchor view, choosing position, size and
 * animation from the free screen space. The constructor inflates one of two layouts by layoutType,
 * and addItem inflates a matching row, with separators between rows only for layout 0. Each row
 * gets an ItemClickListener that uses this menu's itemClickListener and itemClicked fields. show
 * places the menu above or below the anchor and may shrink the scroll view to fit; onDismiss
 * informs the dismiss listener only when no item click closed the menu.
 */
package com.obrirel.cangqu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrirel.cangqu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup menu.
 */
public class PopupMenu extends BasePopupWindow implements PopupWindow.OnDismissListener {

    private LayoutInflater        inflater;
    private ViewGroup             container;
    private ScrollView            scrollView;

    private List<PopupMenuItem>   items                   = new ArrayList<PopupMenuItem>();

    private View                  contentView;
    /**
     * Selects the style pair in applyAnimationStyle; the constructor sets 2.
     */
    private int                   animationIndex;
    /**
     * Package-visible so ItemClickListener can call it directly; may be null.
     */
    PopupItemClickListener        itemClickListener;
    private PopupDismissListener  dismissListener;
    /**
     * Next child index in the container; counts rows and separators together, unlike itemCount.
     */
    private int                   insertIndex;

    /**
     * Number of rows added; used as the position passed to each row's listener.
     */
    private int                   itemCount;

    /**
     * Set by ItemClickListener before it dismisses the menu and cleared in show, so onDismiss can
     * tell an item click from other dismissals.
     */
    boolean                       itemClicked;
    /**
     * Zero means not yet measured; show fills it once and reuses it afterwards.
     */
    private int                   contentWidth            = 0;
    private int                   layoutType;

    public PopupMenu(Context context, int layoutType) {
        super(context);

        this.layoutType = layoutType;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (this.layoutType == 0) {
            setContentLayout(R.layout.popup_menu);

        } else {
            setContentLayout(R.layout.popup_menu2);
        }

        this.animationIndex = 2;
        this.itemCount = 0;
    }

    public void setItemClickListener(PopupItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setContentLayout(int containerViewId) {
        this.contentView = (ViewGroup) this.inflater.inflate(containerViewId, null);
        this.container = (ViewGroup) this.contentView.findViewById(R.id.menuView);
        this.scrollView = (ScrollView) this.contentView.findViewById(R.id.scrollView);
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(this.contentView);
    }

    public void addItem(PopupMenuItem item) {
        this.items.add(item);

        final String text = item.getText();
        final Drawable icon = item.getIcon();

        View itemView = null;

        if (this.layoutType == 0) {
            itemView = this.inflater.inflate(R.layout.popup_menu_item, null);

        } else {
            itemView = this.inflater.inflate(R.layout.popup_menu_item2, null);
        }

        ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
        TextView txtView = (TextView) itemView.findViewById(R.id.title);

        if (icon != null) {
            imageView.setImageDrawable(icon);

        } else {
            imageView.setVisibility(View.GONE);
        }

        if (text != null) {

            txtView.setText(text);

        } else {
            txtView.setVisibility(View.GONE);
        }

        // Position is taken before itemCount increments, so the first row is 0.
        final int position = this.itemCount;
        final int itamId = item.getId();

        itemView.setOnClickListener(new ItemClickListener(this, position, itamId));
        itemView.setFocusable(true);
        itemView.setClickable(true);

        // add separator
        if (this.layoutType == 0 && this.itemCount != 0) {
            // Only layout 0 gets separators, and none before the first row; e.g. the third row
            // goes in at child index 4, after row, separator, row, separator.
            View separator = this.inflater.inflate(R.layout.separator_vertical, null);

            separator.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));

            separator.setPadding(5, 0, 5, 0);

            this.container.addView(separator, this.insertIndex);

            this.insertIndex += 1;
        }

        this.container.addView(itemView, this.insertIndex);

        this.itemCount++;
        this.insertIndex += 1;
    }

    public PopupMenuItem getItem(int index) {
        return this.items.get(index);
    }

    public void show(View anchor) {
        preShow();
        // Reset so a dismiss after this show reaches the dismiss listener unless a row is clicked.
        this.itemClicked = false;

        int xPos = 0, yPos = 0;

        final int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        final Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight());

        // Measured height feeds the above-or-below choice; measured width is kept only on the
        // first show.
        this.contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int rootHeight = this.contentView.getMeasuredHeight();

        if (this.contentWidth == 0) {
            this.contentWidth = this.contentView.getMeasuredWidth();
        }

        final int screenWidth = windowManager.getDefaultDisplay().getWidth();
        final int screenHeight = windowManager.getDefaultDisplay().getHeight();

        int xOffset;

        // The menu would run past the right edge, so its right edge is aligned with the anchor's
        // and clamped at 0; e.g. screen 1080, anchor left 900 width 100, menu 300 gives xPos 900 -
        // 200 = 700.
        if (anchorRect.left + this.contentWidth > screenWidth) {
            xPos = anchorRect.left - (this.contentWidth - anchor.getWidth());

            if (xPos < 0) {
                xPos = 0;
            }

            xOffset = anchorRect.centerX() - xPos;

        } else {
            // It fits to the right: a menu narrower than the anchor is centred under it, otherwise
            // left edges align.
            if (anchor.getWidth() > this.contentWidth) {
                xPos = anchorRect.centerX() - (this.contentWidth / 2);
            } else {
                xPos = anchorRect.left;
            }

            xOffset = anchorRect.centerX() - xPos;
        }

        final int dyTop = anchorRect.top;
        final int dyBottom = screenHeight - anchorRect.bottom;

        // The menu goes on whichever side of the anchor has more room; ties go below.
        final boolean onTop = (dyTop > dyBottom) ? true : false;

        if (onTop) {
            // Too tall for the space above: pin it 15 px from the top and cap the scroll view at
            // that space minus the anchor height.
            if (rootHeight > dyTop) {
                yPos = 15;
                this.scrollView.getLayoutParams().height = dyTop - anchor.getHeight();

            } else {
                yPos = anchorRect.top - rootHeight;
            }

        } else {
            // Below: a 10 px gap under the anchor, and the scroll view is capped at the room below
            // when the menu is taller.
            yPos = anchorRect.bottom + 10;

            if (rootHeight > dyBottom) {
                this.scrollView.getLayoutParams().height = dyBottom;
            }
        }

        applyAnimationStyle(screenWidth, anchorRect.centerX(), onTop);

        this.popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
    }

    /**
     * Maps animationIndex 1 to 4 to an up or down style pair; any other value leaves the current
     * style.
     */
    private void applyAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
        switch (this.animationIndex) {
            case 1:
                this.popupWindow.setAnimationStyle((onTop ? R.style.Popup_PopUp : R.style.Popup_PopDown));
                break;
            case 2:
                this.popupWindow.setAnimationStyle((onTop ? R.style.Popup_Horizontal_PopUp
                        : R.style.Popup_Horizontal_PopDown));
                break;
            case 3:
                this.popupWindow
                        .setAnimationStyle((onTop ? R.style.Popup_Vertical_PopUp
                                : R.style.Popup_Vertical_PopDown));
                break;
            case 4:
                this.popupWindow.setAnimationStyle((onTop ? R.style.Popup_Vertical2_PopUp
                        : R.style.Popup_Vertical2_PopDown));
                break;
            default:
                break;

        }

    }

    @Override
    public void onDismiss() {
        // Dismissals caused by a row click are not reported; other dismissals are.
        if (!this.itemClicked && this.dismissListener != null) {
            this.dismissListener.onPopupDismiss();
        }
    }

}
