package gf.alien.smasher;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;

/**
 * While fixed stepping is on, each update moves the game forward in whole steps of
 * 1/stepsPerSecond seconds and carries the rest over to the next update. While it is off, the
 * elapsed time is passed on as it is.
 */
public class SwitchableFixedStepEngine extends Engine {
	private final long mStepLength;
	private long mNanosecondsElapsedAccumulator;
	private final boolean mFixedStep;

	public SwitchableFixedStepEngine(EngineOptions pEngineOptions, int pStepsPerSecond, boolean pFixedStep) {
		super(pEngineOptions);
		mStepLength = 1000000000L / pStepsPerSecond;
		mFixedStep = pFixedStep;
	}

	@Override
	public void onUpdate(long pNanosecondsElapsed) {
		if (!mFixedStep) {
			super.onUpdate(pNanosecondsElapsed);
			return;
		}
		mNanosecondsElapsedAccumulator += pNanosecondsElapsed;
		while (mNanosecondsElapsedAccumulator >= mStepLength) {
			super.onUpdate(mStepLength);
			mNanosecondsElapsedAccumulator -= mStepLength;
		}
	}
}
