package com.obrirel.cangqu.discovery;

class DisableButtonRunnable implements Runnable {
	final RequestAppreciateDetailActivity activity;

	DisableButtonRunnable(RequestAppreciateDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Mirror of EnableButtonRunnable. Colour and clickability always change together.
		activity.submitButton.setTextColor(activity.getResources().getColor(2131492947));
		activity.submitButton.setClickable(false);
	}
}
