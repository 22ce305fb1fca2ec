// Stand-in for AndEngine's IMenuItem.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();
}
