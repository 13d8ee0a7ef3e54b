package com.obrirel.cangqu.discovery;

class EnableButtonRunnable implements Runnable {
	final RequestAppreciateDetailActivity activity;

	EnableButtonRunnable(RequestAppreciateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Mirror of DisableButtonRunnable. Colour and clickability always change together.
		activity.submitButton.setTextColor(activity.getResources().getColor(2131492946));
		activity.submitButton.setClickable(true);
	}
}
