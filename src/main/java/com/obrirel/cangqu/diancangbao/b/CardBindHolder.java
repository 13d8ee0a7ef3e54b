/*
 * Fills a bank-card row (logo image, bank name, card number) from one card-binding object, once,
 * at construction. There is no later rebind, so showing a different card needs a new holder.
 */
package com.obrirel.cangqu.diancangbao.b;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentCardBindVO;

public class CardBindHolder {

    private Context context;
    private View view;

    private SimpleDraweeView logoImage;
    private TextView bankName;
    private TextView cardNumber;


    private CqInvestmentCardBindVO cardBind;

    public CardBindHolder(Context context, View view, boolean getMore,
                             CqInvestmentCardBindVO cardBind) {
        this.context = context;
        this.view = view;
        this.cardBind = cardBind;

        logoImage = (SimpleDraweeView) view.findViewById(R.id.logo_image);
        bankName = (TextView) view.findViewById(R.id.bank_name);
        cardNumber = (TextView) view.findViewById(R.id.card_number);

        // Runs after all three views are looked up, since bind writes into them.
        bind();
    }

    private void bind() {
        // A null card leaves the views showing whatever the layout was inflated with.
        if (cardBind != null) {
            logoImage.setImageURI(Uri.parse(cardBind.getLogoImageUrl()));
            bankName.setText(cardBind.getBankName());
            cardNumber.setText(cardBind.getCardNumber());
        }
    }
}
