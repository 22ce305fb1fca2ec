// Stand-in for AndEngine's TouchEvent: a touch in scene units.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public boolean isActionDown() { return mAction == MotionEvent.ACTION_DOWN; }
	public float getX() { return mX; }
	public float getY() { return mY; }
}
