/*
 * Caches the views of one investment-project row and fills them from a project. It shows the
 * title, yield, duration, raised and goal amounts, a state badge, a cover image and a progress
 * bar. The project adapter builds one holder per inflated row and calls bind each time the row is
 * reused. Bind also attaches a ProjectClickListener, which reads the package-visible context to
 * open the detail screen.
 */
package com.obrirel.cangqu.diancangbao.b;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrirel.cangqu.R;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;

public class ProjectHolder {
    Context context;
    private View itemView;

    private TextView title;
    private TextView annualizedYield;
    private TextView durationDays;
    private TextView fundingRaised;
    private TextView fundingGoal;
    private TextView stateLabel;
    private ProgressBar progressBar;

    private SimpleDraweeView coverImage;


    public ProjectHolder(Context context, View view) {
        this.context = context;
        this.itemView = view;

        title = (TextView) view.findViewById(R.id.title);

        annualizedYield = (TextView) view.findViewById(R.id.annualized_yield);
        durationDays = (TextView) view.findViewById(R.id.duration_days);
        fundingRaised = (TextView) view.findViewById(R.id.funding_raised);
        fundingGoal = (TextView) view.findViewById(R.id.funding_goal);
        stateLabel = (TextView) view.findViewById(R.id.state_label);

        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        coverImage = (SimpleDraweeView) view.findViewById(R.id.cover_image);
    }

    /**
     * State 0 uses the planning background, 1 and 2 the funding background, and 3 and every other
     * value the refund background. The badge text is always the given label.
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

    public void bind(CqInvestmentProjectVO mProject) {
        // There is no null check here, so the caller has to pass a non-null project.
        title.setText(mProject.getTitle());
        annualizedYield.setText(mProject.getAnnualizedYield());
        // Concatenating with an empty string turns the day count into text.
        durationDays.setText("" + mProject.getDurationDays());
        fundingRaised.setText("已筹集：" + mProject.getFundingRaised());
        fundingGoal.setText("融资额度：" + mProject.getFundingGoal());
        setFundingState(mProject.getFundingState(),
                mProject.getFundingStateStr());
        coverImage.setImageURI(Uri.parse(mProject.getCoverImageUrl() + "@1o_200w_90Q_1x.jpg"));
        // The percentage is truncated, not rounded, by the int cast, e.g. 45.8 becomes 45.
        progressBar.setProgress((int) mProject.getFundingRaisedPercent());
        // Replaced on each bind so a reused row opens the project it currently shows.
        itemView.setOnClickListener(new ProjectClickListener(this, mProject));
    }
}
