// Stand-in for AndEngine's IEntity: what modifiers move.
package org.andengine.entity;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);
}
