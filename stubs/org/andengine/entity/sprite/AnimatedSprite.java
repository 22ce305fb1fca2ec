// Stand-in for AndEngine's AnimatedSprite: steps through tiles by frame durations, looping or once.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop, mAnimationRunning;
	private float mMillisecondsElapsed;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop, null);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop, final IAnimationListener pAnimationListener) {
		if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
			throw new IllegalArgumentException("One frame duration is needed for each tile.");
		}
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationListener = pAnimationListener;
		mMillisecondsElapsed = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(pFirstTileIndex);
		if (pAnimationListener != null) {
			pAnimationListener.onAnimationStarted(this, pLoop ? -1 : 1);
		}
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (mAnimationRunning) {
			mMillisecondsElapsed += pSecondsElapsed * 1000;
			long total = 0;
			for (final long frameDuration : mFrameDurations) {
				total += frameDuration;
			}
			final int oldTileIndex = getCurrentTileIndex();
			if (!mLoop && mMillisecondsElapsed >= total) {
				mAnimationRunning = false;
				setFrame(oldTileIndex, mFrameDurations.length - 1);
				if (mAnimationListener != null) {
					mAnimationListener.onAnimationFinished(this);
				}
			} else {
				// Wrapping by the remainder never calls onAnimationLoopFinished, which AndEngine's
				// AnimatedSprite calls as each loop ends.
				float rest = mMillisecondsElapsed % total;
				int frame = 0;
				while (rest >= mFrameDurations[frame]) {
					rest -= mFrameDurations[frame++];
				}
				setFrame(oldTileIndex, frame);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void setFrame(final int pOldTileIndex, final int pFrame) {
		setCurrentTileIndex(mFirstTileIndex + pFrame);
		if (mAnimationListener != null && pOldTileIndex != mFirstTileIndex + pFrame) {
			mAnimationListener.onAnimationFrameChanged(this, pOldTileIndex - mFirstTileIndex, pFrame);
		}
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}
}
