/*
 * Runnable that switches the expert screen's refresh spinner on before calling loadSavants, so the
 * spinner is already showing when loading starts.
 */
package com.obrirel.cangqu.user;

class ExpertIdentifyRefreshTask implements Runnable {
  final ExpertIdentifyActivity activity;

  ExpertIdentifyRefreshTask(ExpertIdentifyActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.refreshLayout.setRefreshing(true);
    activity.loadSavants();
  }
}
