// Stand-in for AndEngine's PathModifier: moves an entity along the points of a path at constant
// speed.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier extends EntityModifier {
	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		super(pDuration);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pSecondsElapsed, final float pDuration) {
		float distanceLeft = mPath.getLength() * (pDuration == 0 ? 1 : pSecondsElapsed / pDuration);
		for (int i = 1; i < mPath.mCount; i++) {
			final float segment = mPath.getSegmentLength(i);
			if (distanceLeft <= segment || i == mPath.mCount - 1) {
				final float part = segment == 0 ? 1 : Math.min(1, distanceLeft / segment);
				pEntity.setPosition(mPath.mXs[i - 1] + (mPath.mXs[i] - mPath.mXs[i - 1]) * part,
						mPath.mYs[i - 1] + (mPath.mYs[i] - mPath.mYs[i - 1]) * part);
				return;
			}
			distanceLeft -= segment;
		}
		// With fewer than two points the entity lands on the first slot; AndEngine's PathModifier
		// rejects such a path in its constructor.
		pEntity.setPosition(mPath.mXs[0], mPath.mYs[0]);
	}

	public static class Path {
		private final float[] mXs, mYs;
		private int mCount;

		public Path(final int pLength) {
			mXs = new float[pLength];
			mYs = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mXs[mCount] = pX;
			mYs[mCount] = pY;
			mCount++;
			return this;
		}

		private float getSegmentLength(final int pIndex) {
			return (float) Math.hypot(mXs[pIndex] - mXs[pIndex - 1], mYs[pIndex] - mYs[pIndex - 1]);
		}

		private float getLength() {
			float length = 0;
			for (int i = 1; i < mCount; i++) {
				length += getSegmentLength(i);
			}
			return length;
		}
	}
}
