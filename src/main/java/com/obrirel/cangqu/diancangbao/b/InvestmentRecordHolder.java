/*
 * Caches the views of one investment-record row and fills them from a record. It shows the title,
 * relative invest time, yield, duration, invested amount, a state badge and a cover image. The
 * adapter creates one holder per inflated row and calls bind on each reuse. Bind also installs a
 * click listener that opens the project detail screen for that record. That listener reads the
 * package-visible context field to start the activity.
 */
package com.obrirel.cangqu.diancangbao.b;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentRecordVO;
import com.obrirel.cangqu.utils.Utils;

public class InvestmentRecordHolder {

    Context context;
    private View itemView;

    private TextView title;
    private TextView datetime;
    private TextView annualizedYield;
    private TextView durationDays;
    private TextView funds;
    private TextView stateLabel;

    private SimpleDraweeView coverImage;


    public InvestmentRecordHolder(Context context, View view) {
        this.context = context;
        this.itemView = view;

        title = (TextView) view.findViewById(R.id.title);
        datetime = (TextView) view.findViewById(R.id.datetime);
        annualizedYield = (TextView) view.findViewById(R.id.annualized_yield);
        durationDays = (TextView) view.findViewById(R.id.duration_days);
        funds = (TextView) view.findViewById(R.id.funds);
        stateLabel = (TextView) view.findViewById(R.id.state_label);

        coverImage = (SimpleDraweeView) view.findViewById(R.id.cover_image);
    }

    /**
     * Sets the badge text from the label and picks a background by state code. State 0 gets the
     * planning background, 1 and 2 the funding background, and 3 or any other value the refund
     * background, e.g. state 7 shows as refund.
     */
    private void setFundingState(int state, String label) {
        switch (state) {
            case 0:
                stateLabel.setText(label);
                stateLabel.setBackgroundResource(R.drawable.planning_label);
                break;
            case 1:
                stateLabel.setText(label);
                stateLabel.setBackgroundResource(R.drawable.funding_round_label);
                break;
            case 2:
                stateLabel.setText(label);
                stateLabel.setBackgroundResource(R.drawable.funding_round_label);
                break;
            case 3:
                stateLabel.setText(label);
                stateLabel.setBackgroundResource(R.drawable.refund_round_label);
                break;
            default:
                stateLabel.setText(label);
                stateLabel.setBackgroundResource(R.drawable.refund_round_label);
                break;
        }
    }

    public void bind(CqInvestmentRecordVO mRecord) {
        // With a null record nothing is touched, so the views and click listener keep what they
        // last showed.
        if (mRecord != null) {
            title.setText(mRecord.getTitle());
            // The stored invest time is turned into relative text by Utils.getRelTimeString before
            // display.
            datetime.setText(Utils.getRelTimeString(mRecord.getInvestDatetime()));
            annualizedYield.setText("预期年化： " + mRecord.getAnnualizedYield() + "%");
            durationDays.setText("理财天数： " + mRecord.getDurationDays() + "天");
            funds.setText("投资： " + mRecord.getFunds());
            setFundingState(mRecord.getFundingState(),
                    mRecord.getFundingStateStr());
            // A fixed suffix is appended directly to the cover URL string before it is parsed.
            coverImage.setImageURI(Uri.parse(mRecord.getCoverImageUrl() + "@1o_200w_90Q_1x.jpg"));
            // A fresh listener replaces the previous one on every bind, so a recycled row opens
            // the record it now displays.
            itemView.setOnClickListener(new RecordClickListener(this, mRecord));
        }
    }
}
