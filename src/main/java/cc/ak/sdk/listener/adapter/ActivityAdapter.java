/*
 * Subclass and pass to AkSDK.setActivityListener; overridden methods replace these no-ops.
 */
package cc.ak.sdk.listener.adapter;

/**
 * Activity events that AkSDK passes on to a channel; each does nothing by default.
 */
public class ActivityAdapter {

	public boolean onBackPressed() {
		return false;
	}

	public void onDestroy() {
	}
}
