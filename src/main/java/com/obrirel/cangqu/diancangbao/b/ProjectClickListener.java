/*
 * Click handler for a project row that opens the detail activity. It passes the project's id as a
 * string extra under the key ProjectId and starts the activity from the holder's context.
 */
package com.obrirel.cangqu.diancangbao.b;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.diancangbao.TreasurePawnItemDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentProjectVO;

class ProjectClickListener implements View.OnClickListener {

    final ProjectHolder holder;
    final CqInvestmentProjectVO project;

    ProjectClickListener(ProjectHolder holder, CqInvestmentProjectVO project) {
        this.holder = holder;
        this.project = project;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, TreasurePawnItemDetailActivity.class);
        // The id becomes a string through concatenation, so the receiving activity has to read it
        // as a string extra.
        intent.putExtra("ProjectId", project.getProjectId() + "");
        holder.context.startActivity(intent);
    }
}
