// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another, handing
// the time that one leaves over to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mSubSequenceModifiers;
	private int mCurrentIndex;

	/**
	 * An empty list gives a modifier that is finished from the start; AndEngine's SequenceModifier
	 * throws IllegalArgumentException for one.
	 */
	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		super(totalDuration(pEntityModifiers));
		mSubSequenceModifiers = pEntityModifiers;
	}

	private static float totalDuration(final EntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final EntityModifier entityModifier : pEntityModifiers) {
			duration += entityModifier.getDuration();
		}
		return duration;
	}

	@Override
	public boolean isFinished() {
		return mCurrentIndex == mSubSequenceModifiers.length;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		float used = 0;
		while (mCurrentIndex < mSubSequenceModifiers.length) {
			final EntityModifier current = mSubSequenceModifiers[mCurrentIndex];
			used += current.onUpdate(pSecondsElapsed - used, pEntity);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
		return used;
	}
}
