/*
 * Click handler for an investment-record row that opens the same detail activity as project rows.
 * It passes the record's project id, converted to a string, under the ProjectId key and launches
 * from the holder's context.
 */
package com.obrirel.cangqu.diancangbao.b;

import android.content.Intent;
import android.view.View;

import com.obrirel.cangqu.diancangbao.TreasurePawnItemDetailActivity;
import com.obrirel.cangqu.protocol.mode.vo.CqInvestmentRecordVO;

class RecordClickListener implements View.OnClickListener {
    final InvestmentRecordHolder holder;
    final CqInvestmentRecordVO record;

    RecordClickListener(InvestmentRecordHolder holder, CqInvestmentRecordVO record) {
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, TreasurePawnItemDetailActivity.class);
        intent.putExtra("ProjectId", record.getProjectId() + "");
        holder.context.startActivity(intent);
    }
}
